package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Success hook for enqueueing. It passes the request id, read through a(), to h.a.a_2.b.
 */
final class DownloadEnqueuedLogger<T> implements Consumer<com.tonyodev.fetch2.Request> {
    public static final DownloadEnqueuedLogger INSTANCE = new DownloadEnqueuedLogger();

    DownloadEnqueuedLogger() {
    }

    @Override
    public final void accept(com.tonyodev.fetch2.Request request) {
        h.a.a_2.b(String.valueOf(request.getId()));
    }
}
