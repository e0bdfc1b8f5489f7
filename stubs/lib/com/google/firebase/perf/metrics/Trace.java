package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for Firebase Performance's Trace (the library is not served here; made by
 * FirebasePerformance.newTrace): the time from start() to stop() goes to the log. As with the
 * service, a trace is measured once: start() after stop() does nothing.
 */
public final class Trace {
    private final String name;
    private long startedAt = -1;
    private boolean stopped;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startedAt < 0 && !stopped) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startedAt >= 0 && !stopped) {
            stopped = true;
            Log.d("FirebasePerformance", "trace " + name + ": " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
        }
    }
}
