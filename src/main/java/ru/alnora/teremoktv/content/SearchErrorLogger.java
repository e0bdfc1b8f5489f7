/*
 * Serves as the doOnError hook of SearchUseCase.getSearchData. It logs the failure's localized
 * message at error level, and the error still reaches subscribers.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class SearchErrorLogger<T> implements Consumer<Throwable> {

    public static final SearchErrorLogger INSTANCE = new SearchErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
        Timber.e(throwable.getLocalizedMessage());
    }
}
