/*
 * Shared stateless error callback for viewVideo, logging only the error's localized message at
 * error level; no stack trace is written.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class ViewErrorLogger<T> implements Consumer<Throwable> {
    public static final ViewErrorLogger INSTANCE = new ViewErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
        Timber.e(throwable.getLocalizedMessage());
    }
}
