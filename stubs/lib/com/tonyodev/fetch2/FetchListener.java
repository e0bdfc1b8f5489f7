package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's FetchListener (the library is not served here): download events, called
 * on the main thread. This stand-in never cancels or removes, so onCancelled and onRemoved are
 * not called.
 */
public interface FetchListener {
    void onAdded(Download download);

    void onQueued(Download download, boolean waitingOnNetwork);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onError(Download download, Error error, Throwable throwable);

    void onCompleted(Download download);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
