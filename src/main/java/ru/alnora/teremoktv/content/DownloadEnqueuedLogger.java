package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Success hook for enqueueing. It passes the request id, read through a(), to Timber.i.
 */
final class DownloadEnqueuedLogger<T> implements Consumer<com.tonyodev.fetch2.Request> {
    public static final DownloadEnqueuedLogger INSTANCE = new DownloadEnqueuedLogger();

    DownloadEnqueuedLogger() {
    }

    @Override
    public final void accept(com.tonyodev.fetch2.Request request) {
        Timber.i(String.valueOf(request.getId()));
    }
}
