package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Handles logout failures and passes the localized message, which can be null, to Timber.e.
 */
final class LogoutErrorLogger implements Consumer<Throwable> {
    public static final LogoutErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        Timber.e(it.getLocalizedMessage());
    }

    static {
        INSTANCE = new LogoutErrorLogger();
    }
}
