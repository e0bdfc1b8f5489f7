package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Download (the library is not served here): the state of one download.
 * Listeners and callers get copies taken at the moment of the event; only Fetch changes the
 * original.
 */
public final class Download {
    final int id;
    final String url;
    final String file;
    final Priority priority;
    Status status = Status.NONE;
    Error error = Error.NONE;
    long downloaded;
    /** Bytes in all, -1 while unknown. */
    long total = -1;
    /** Fetch's count of transfer starts and stops: a transfer whose number is no longer this one stops. */
    int run;
    /** Held by the transfer that writes the file, so a resumed one waits for the paused one to let go. */
    final Object transferLock = new Object();

    Download(int id, String url, String file, Priority priority) {
        this.id = id;
        this.url = url;
        this.file = file;
        this.priority = priority;
    }

    Download copy() {
        Download copy = new Download(id, url, file, priority);
        copy.status = status;
        copy.error = error;
        copy.downloaded = downloaded;
        copy.total = total;
        return copy;
    }

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }

    public long getDownloaded() {
        return downloaded;
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    /** Percent done, -1 while the size is unknown. */
    public int getProgress() {
        if (status == Status.COMPLETED) {
            return 100;
        }
        return total > 0 ? (int) (downloaded * 100 / total) : -1;
    }

    @Override
    public String toString() {
        return "Download(id=" + id + ", status=" + status + ", downloaded=" + downloaded + "/" + total
                + ", error=" + error + ", file=" + file + ")";
    }
}
