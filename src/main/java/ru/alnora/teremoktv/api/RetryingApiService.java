package ru.alnora.teremoktv.api;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses pass retryWithDelay as a retry predicate. It sleeps on whichever thread evaluates
 * that predicate.
 */
public abstract class RetryingApiService {
    // Logs the error, waits 2500 ms and always allows another attempt
    public final boolean retryWithDelay(Throwable throwable) {
        try {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            Timber.d(throwable.getLocalizedMessage() + " Retrying to connect");
            Thread.sleep(2500L);

            return true;
        } catch (Throwable undeclared) {
            // Any throwable, InterruptedException from sleep included, is rethrown unchanged, so
            // the method needs no throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked. The RuntimeException return type only lets
        // callers write "throw", because nothing is ever returned.
        throw (T) thrown;
    }
}
