package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Stand-in for Room's RxRoom from room-rxjava2 (that library is not served here; the rest of
 * androidx.room comes from room-runtime): createSingle gives a Single that runs the query on
 * each subscription, on the subscriber's scheduler.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
