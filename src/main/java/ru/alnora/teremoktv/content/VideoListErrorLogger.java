package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless error hook for the video item stream. It forwards the localized message to
 * h.a.a_2.d.
 */
final class VideoListErrorLogger<T> implements Consumer<Throwable> {
    public static final VideoListErrorLogger INSTANCE = new VideoListErrorLogger();

    VideoListErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        d.f.b.j.a(it, "it");
        h.a.a_2.d(it.getLocalizedMessage());
    }
}
