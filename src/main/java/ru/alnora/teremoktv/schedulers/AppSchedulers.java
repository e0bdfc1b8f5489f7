/*
 * Implements Schedulers with RxJava's shared io scheduler and Android's main-thread scheduler; the
 * private constructor makes INSTANCE the only instance.
 */
package ru.alnora.teremoktv.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class AppSchedulers implements Schedulers {
    public static final AppSchedulers INSTANCE;

    @Override
    public Scheduler io() {
        // The fully qualified name is needed because the interface implemented here is also called
        // Schedulers.
        return io.reactivex.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    private AppSchedulers() {
    }

    static {
        INSTANCE = new AppSchedulers();
    }
}
