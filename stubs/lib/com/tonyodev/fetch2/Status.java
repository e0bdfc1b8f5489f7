package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Status (the library is not served here): the state of a Download.
 * REMOVED is never set by this stand-in (nothing removes without deleting); the app only tests it.
 */
public enum Status {
    NONE,
    QUEUED,
    DOWNLOADING,
    PAUSED,
    COMPLETED,
    FAILED,
    REMOVED,
    DELETED
}
