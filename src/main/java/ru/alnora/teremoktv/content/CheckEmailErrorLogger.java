/*
 * Serves as the doOnError hook of RegistrationUseCase.getCheckEmail. It logs the failure's
 * localized message at error level while the error keeps flowing.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class CheckEmailErrorLogger<T> implements Consumer<Throwable> {

    public static final CheckEmailErrorLogger INSTANCE = new CheckEmailErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
        Timber.e(throwable.getLocalizedMessage());
    }
}
