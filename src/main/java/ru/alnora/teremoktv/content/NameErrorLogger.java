/*
 * Logs errors from the child name stream in ChildProfileInteractor. The shared INSTANCE writes
 * each Throwable's localized message at error level through Timber.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;


final class NameErrorLogger<T> implements Consumer<Throwable> {

    public static final NameErrorLogger INSTANCE = new NameErrorLogger();

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Timber.e(it.getLocalizedMessage());
    }
}
