package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Handles session-creation failures and passes the possibly null localized message to Timber.e.
 */
final class CreateSessionErrorLogger implements Consumer<Throwable> {
    public static final CreateSessionErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        Timber.e(it.getLocalizedMessage());
    }

    static {
        INSTANCE = new CreateSessionErrorLogger();
    }
}
