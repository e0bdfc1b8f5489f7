package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's Error (the library is not served here): why a download failed, with a
 * code and the throwable of the latest failure of that kind (kept on the constant, as in the
 * library, so it is shared between downloads).
 */
public enum Error {
    NONE(0),
    UNKNOWN(1),
    REQUEST_NOT_SUCCESSFUL(2),
    NO_NETWORK_CONNECTION(3),
    FILE_NOT_CREATED(4);

    private final int value;
    volatile Throwable throwable;

    Error(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
