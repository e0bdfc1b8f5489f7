package com.tonyodev.fetch2rx;

import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Stand-in for Fetch2Rx's Convertible (the library is not served here): the outcome of an RxFetch
 * call, which is carried out at once, as a Flowable or an Observable delivering on the main
 * thread: the result, the error, or nothing when there is no result (an unknown download).
 */
public final class Convertible<T> {
    private final T result;
    private final Throwable error;

    private Convertible(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    static <T> Convertible<T> of(Callable<T> action) {
        try {
            return new Convertible<>(action.call(), null);
        } catch (Exception e) {
            return new Convertible<>(null, e);
        }
    }

    public Flowable<T> asFlowable() {
        return asObservable().toFlowable(BackpressureStrategy.BUFFER);
    }

    public Observable<T> asObservable() {
        Observable<T> outcome = error != null ? Observable.<T>error(error)
                : result != null ? Observable.just(result) : Observable.<T>empty();
        return outcome.observeOn(AndroidSchedulers.mainThread());
    }
}
