package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Request (the library is not served here): a url to save to a file. Its id,
 * the id of the Download it makes, comes from url and file alone, so it is the same in every run.
 */
public final class Request {
    final String url;
    final String file;
    Priority priority = Priority.NORMAL;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public int getId() {
        return 31 * url.hashCode() + file.hashCode();
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }
}
