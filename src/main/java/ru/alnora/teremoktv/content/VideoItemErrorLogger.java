package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless error hook for the video item stream. It forwards the localized message to
 * Timber.e.
 */
final class VideoItemErrorLogger<T> implements Consumer<Throwable> {
    public static final VideoItemErrorLogger INSTANCE = new VideoItemErrorLogger();

    VideoItemErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Timber.e(it.getLocalizedMessage());
    }
}
