package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Passes each email-check failure's localized message to Timber.e. That message can be null.
 */
final class CheckEmailErrorLogger implements Consumer<Throwable> {
    public static final CheckEmailErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        Timber.e(it.getLocalizedMessage());
    }

    static {
        INSTANCE = new CheckEmailErrorLogger();
    }
}
