/*
 * Downloads run on a pool and are kept as JSON, one entry per id, in SharedPreferences, unlike
 * Fetch2, which keeps them in a database. enqueue, pause, resume, retry, delete and getDownload
 * act at once on the caller's thread and return a copy of the download, whereas Fetch2's calls
 * return the Fetch and answer through callbacks.
 */
package com.tonyodev.fetch2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Fetch2's Fetch (the library is not served here): the download engine behind
 * RxFetch, which is what the app calls. One engine per namespace and application, whatever the number
 * of configurations naming it. Downloads run on a pool as large as the concurrency limit (HIGH
 * priority first when they wait); each streams its body to its file through the configured
 * Downloader, reporting progress, ETA and speed every second. Pause stops the transfer and keeps
 * the partial file; resume goes on from it with a Range request (from the start if the server
 * ignores it). Delete stops it and removes the file. Downloads are kept in SharedPreferences
 * ("fetch2.NAMESPACE"), so they outlive the process: one that was queued or running starts again.
 * Listener calls are posted to the main thread, each with a copy of the download.
 */
public final class Fetch {
    private static final long REPORT_INTERVAL_MS = 1000;
    private static final Map<String, Fetch> ENGINES = new HashMap<>();

    public static final class Impl {
        private Impl() {
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            synchronized (ENGINES) {
                Fetch fetch = ENGINES.get(configuration.namespace);
                // a new application (a restarted process) gets an engine of its own
                if (fetch == null || fetch.config.appContext != configuration.appContext) {
                    fetch = new Fetch(configuration);
                    ENGINES.put(configuration.namespace, fetch);
                }
                return fetch;
            }
        }
    }

    private interface Event {
        void send(FetchListener listener, Download download);
    }

    /** An HTTP answer other than 2xx. */
    private static final class RequestFailed extends IOException {
        RequestFailed(int code) {
            super("HTTP " + code);
        }
    }

    private final FetchConfiguration config;
    private final Downloader downloader;
    private final SharedPreferences store;
    private final ThreadPoolExecutor pool;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    // guarded by this
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    private final Set<Download> waitingForNetwork = new LinkedHashSet<>();
    private long sequence;
    private boolean watchingNetwork;

    private Fetch(final FetchConfiguration config) {
        this.config = config;
        // Without a configured downloader this falls back to OkHttpDownloader, unlike Fetch2,
        // whose default is HttpUrlConnectionDownloader.
        downloader = config.httpDownloader != null ? config.httpDownloader : new OkHttpDownloader(null);
        store = config.appContext.getSharedPreferences("fetch2." + config.namespace, Context.MODE_PRIVATE);
        int limit = Math.max(1, config.concurrentLimit);
        pool = new ThreadPoolExecutor(limit, limit, 30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
                runnable -> {
                    Thread thread = new Thread(runnable, "fetch-" + config.namespace);
                    thread.setDaemon(true);
                    return thread;
                });
        pool.allowCoreThreadTimeOut(true);
        restore();
    }

    public synchronized Download enqueue(Request request) {
        Download download = downloads.get(request.getId());
        if (download == null) {
            download = new Download(request.getId(), request.url, request.file, request.priority);
            new File(download.file).delete(); // a new download starts from an empty file
            download.status = Status.QUEUED;
            downloads.put(download.id, download);
            save(download);
            post(download, FetchListener::onAdded);
            post(download, (listener, copy) -> listener.onQueued(copy, false));
            submit(download);
        } else if (download.status == Status.FAILED) {
            return retry(download.id);
        }
        return download.copy();
    }

    public synchronized Download pause(int id) {
        Download download = find(id);
        if (download.status == Status.QUEUED || download.status == Status.DOWNLOADING) {
            download.status = Status.PAUSED;
            download.run++;
            waitingForNetwork.remove(download);
            save(download);
            post(download, FetchListener::onPaused);
        }
        return download.copy();
    }

    public synchronized Download resume(int id) {
        Download download = find(id);
        if (download.status == Status.PAUSED) {
            download.status = Status.QUEUED;
            save(download);
            post(download, FetchListener::onResumed);
            submit(download);
        }
        return download.copy();
    }

    public synchronized Download retry(int id) {
        Download download = find(id);
        if (download.status == Status.FAILED) {
            download.status = Status.QUEUED;
            download.error = Error.NONE;
            save(download);
            post(download, (listener, copy) -> listener.onQueued(copy, false));
            submit(download);
        }
        return download.copy();
    }

    public synchronized Download delete(int id) {
        Download download = find(id);
        downloads.remove(id);
        waitingForNetwork.remove(download);
        download.run++;
        download.status = Status.DELETED;
        new File(download.file).delete();
        store.edit().remove(String.valueOf(id)).apply();
        post(download, FetchListener::onDeleted);
        return download.copy();
    }

    /** The download with this id, or null. */
    public synchronized Download getDownload(int id) {
        Download download = downloads.get(id);
        return download == null ? null : download.copy();
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    private Download find(int id) {
        Download download = downloads.get(id);
        if (download == null) {
            throw new IllegalArgumentException("No download with id " + id);
        }
        return download;
    }

    private void post(Download download, Event event) {
        final Download copy = download.copy();
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                event.send(listener, copy);
            }
        });
    }

    private void submit(Download download) {
        final int run = ++download.run;
        final long order = ++sequence;
        pool.execute(new Transfer(download, run, order));
    }

    private final class Transfer implements Runnable, Comparable<Transfer> {
        final Download download;
        final int run;
        final long order;

        Transfer(Download download, int run, long order) {
            this.download = download;
            this.run = run;
            this.order = order;
        }

        @Override
        public int compareTo(Transfer other) {
            int byPriority = other.download.priority.compareTo(download.priority);
            return byPriority != 0 ? byPriority : Long.compare(order, other.order);
        }

        @Override
        public void run() {
            synchronized (download.transferLock) {
                synchronized (Fetch.this) {
                    if (download.run != run || download.status != Status.QUEUED) {
                        return;
                    }
                    if (!online()) {
                        waitForNetwork(download);
                        return;
                    }
                    download.status = Status.DOWNLOADING;
                    save(download);
                    post(download, (listener, copy) -> listener.onProgress(copy, -1, 0));
                }
                try {
                    if (transfer(download, run)) {
                        complete(download, run);
                    }
                } catch (IOException | RuntimeException e) {
                    fail(download, run, e);
                }
            }
        }
    }

    /** Streams the body into the file; false when the download was paused or deleted meanwhile. */
    private boolean transfer(Download download, int run) throws IOException {
        File file = new File(download.file);
        long from = file.length();
        Response response = downloader.execute(download.url, from);
        try {
            if (response.code() == 416 && from > 0 && from == download.total) {
                return true; // all there already
            }
            if (!response.isSuccessful()) {
                throw new RequestFailed(response.code());
            }
            boolean append = from > 0 && response.code() == 206;
            if (!append) {
                from = 0;
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            synchronized (this) {
                if (download.run != run) {
                    return false;
                }
                download.downloaded = from;
                download.total = length < 0 ? -1 : from + length;
            }
            File folder = file.getParentFile();
            if (folder != null) {
                folder.mkdirs();
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                long mark = System.currentTimeMillis();
                long markBytes = from;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    synchronized (this) {
                        if (download.run != run) {
                            return false;
                        }
                    }
                    out.write(buffer, 0, n);
                    long now = System.currentTimeMillis();
                    synchronized (this) {
                        download.downloaded += n;
                        if (now - mark >= REPORT_INTERVAL_MS) {
                            final long speed = (download.downloaded - markBytes) * 1000 / (now - mark);
                            final long eta = download.total > 0 && speed > 0
                                    ? (download.total - download.downloaded) * 1000 / speed : -1;
                            post(download, (listener, copy) -> listener.onProgress(copy, eta, speed));
                            mark = now;
                            markBytes = download.downloaded;
                        }
                    }
                }
            } finally {
                out.close();
            }
            return true;
        } finally {
            response.close();
        }
    }

    private synchronized void complete(Download download, int run) {
        if (download.run != run) {
            return;
        }
        download.status = Status.COMPLETED;
        if (download.total < 0) {
            download.total = download.downloaded;
        }
        save(download);
        post(download, FetchListener::onCompleted);
    }

    private synchronized void fail(Download download, int run, final Exception cause) {
        if (download.run != run) {
            return;
        }
        log("download " + download.id + " failed: " + cause);
        boolean online = online();
        if (!online && config.retryOnNetworkGain && !(cause instanceof RequestFailed)) {
            waitForNetwork(download);
            return;
        }
        final Error error = cause instanceof RequestFailed ? Error.REQUEST_NOT_SUCCESSFUL
                : cause instanceof FileNotFoundException ? Error.FILE_NOT_CREATED
                : !online ? Error.NO_NETWORK_CONNECTION : Error.UNKNOWN;
        error.throwable = cause;
        download.error = error;
        download.status = Status.FAILED;
        save(download);
        post(download, (listener, copy) -> listener.onError(copy, error, cause));
    }

    private void waitForNetwork(Download download) {
        download.status = Status.QUEUED;
        save(download);
        waitingForNetwork.add(download);
        post(download, (listener, copy) -> listener.onQueued(copy, true));
        if (watchingNetwork) {
            return;
        }
        try {
            connectivity().registerNetworkCallback(new NetworkRequest.Builder().build(),
                    new ConnectivityManager.NetworkCallback() {
                        @Override
                        public void onAvailable(Network network) {
                            networkGained();
                        }
                    });
            watchingNetwork = true;
        } catch (RuntimeException e) {
            log("cannot watch the network: " + e);
        }
    }

    private synchronized void networkGained() {
        List<Download> waiting = new ArrayList<>(waitingForNetwork);
        waitingForNetwork.clear();
        for (Download download : waiting) {
            if (download.status == Status.QUEUED && downloads.get(download.id) == download) {
                submit(download);
            }
        }
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) config.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private boolean online() {
        try {
            NetworkInfo network = connectivity().getActiveNetworkInfo();
            return network != null && network.isConnected();
        } catch (RuntimeException e) {
            return true; // not allowed to look (no ACCESS_NETWORK_STATE): try anyway
        }
    }

    private void save(Download download) {
        try {
            JSONObject saved = new JSONObject()
                    .put("url", download.url)
                    .put("file", download.file)
                    .put("priority", download.priority.name())
                    .put("status", download.status.name())
                    .put("error", download.error.name())
                    .put("downloaded", download.downloaded)
                    .put("total", download.total);
            store.edit().putString(String.valueOf(download.id), saved.toString()).apply();
        } catch (JSONException e) {
            log("cannot save download " + download.id + ": " + e);
        }
    }

    private synchronized void restore() {
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            try {
                JSONObject saved = new JSONObject(String.valueOf(entry.getValue()));
                Download download = new Download(Integer.parseInt(entry.getKey()), saved.getString("url"),
                        saved.getString("file"), Priority.valueOf(saved.getString("priority")));
                download.status = Status.valueOf(saved.getString("status"));
                download.error = Error.valueOf(saved.getString("error"));
                download.total = saved.getLong("total");
                download.downloaded = download.status == Status.COMPLETED
                        ? saved.getLong("downloaded") : new File(download.file).length();
                downloads.put(download.id, download);
                if (download.status == Status.QUEUED || download.status == Status.DOWNLOADING) {
                    download.status = Status.QUEUED;
                    submit(download);
                }
            } catch (JSONException | IllegalArgumentException e) {
                log("skipping saved download " + entry.getKey() + ": " + e);
            }
        }
    }

    private void log(String message) {
        if (config.loggingEnabled) {
            Log.d("Fetch", message);
        }
    }
}
