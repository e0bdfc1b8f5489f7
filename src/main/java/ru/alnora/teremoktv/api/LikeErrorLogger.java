/*
 * Shared stateless error callback for the like request; it logs only the error's localized message
 * at error level, without a stack trace.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class LikeErrorLogger<T> implements Consumer<Throwable> {
    public static final LikeErrorLogger INSTANCE = new LikeErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
        Timber.e(throwable.getLocalizedMessage());
    }
}
