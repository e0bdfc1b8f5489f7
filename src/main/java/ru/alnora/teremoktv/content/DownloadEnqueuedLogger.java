package ru.alnora.teremoktv.content;

/**
 * Success hook for enqueueing. It passes the request id, read through a(), to h.a.a_2.b.
 */
final class DownloadEnqueuedLogger<T> implements c.b.d.e_2<com.tonyodev.fetch2.q> {
    public static final DownloadEnqueuedLogger INSTANCE = new DownloadEnqueuedLogger();

    DownloadEnqueuedLogger() {
    }

    @Override
    public final void a(com.tonyodev.fetch2.q request) {
        h.a.a_2.b(String.valueOf(request.a()));
    }
}
