package ru.alnora.teremoktv.content;

/**
 * Shared stateless error hook for the video item stream. It forwards the localized message to
 * h.a.a_2.d.
 */
final class VideoListErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final VideoListErrorLogger INSTANCE = new VideoListErrorLogger();

    VideoListErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        d.f.b.j.a(it, "it");
        h.a.a_2.d(it.getLocalizedMessage());
    }
}
