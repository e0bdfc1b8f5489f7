package com.tonyodev.fetch2rx;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;

/**
 * Stand-in for Fetch2Rx's RxFetch (the library is not served here): Fetch with each call's
 * outcome as a Convertible. Work on an unknown id ends in an IllegalArgumentException, except
 * getDownload, which then gives nothing.
 */
public final class RxFetch {
    private final Fetch fetch;

    private RxFetch(Fetch fetch) {
        this.fetch = fetch;
    }

    public static final class Impl {
        private Impl() {
        }

        public static RxFetch getInstance(FetchConfiguration configuration) {
            return new RxFetch(Fetch.Impl.getInstance(configuration));
        }
    }

    public Convertible<Request> enqueue(final Request request) {
        return Convertible.of(() -> {
            fetch.enqueue(request);
            return request;
        });
    }

    public RxFetch addListener(FetchListener listener) {
        fetch.addListener(listener);
        return this;
    }

    public Convertible<Download> pause(int id) {
        return Convertible.of(() -> fetch.pause(id));
    }

    public Convertible<Download> resume(int id) {
        return Convertible.of(() -> fetch.resume(id));
    }

    public Convertible<Download> delete(int id) {
        return Convertible.of(() -> fetch.delete(id));
    }

    public Convertible<Download> retry(int id) {
        return Convertible.of(() -> fetch.retry(id));
    }

    public Convertible<Download> getDownload(int id) {
        return Convertible.of(() -> fetch.getDownload(id));
    }
}
