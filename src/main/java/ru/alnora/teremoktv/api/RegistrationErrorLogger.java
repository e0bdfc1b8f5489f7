package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Passes each registration failure's localized message to Timber.e. That message can be null.
 */
final class RegistrationErrorLogger implements Consumer<Throwable> {
    public static final RegistrationErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        Timber.e(it.getLocalizedMessage());
    }

    static {
        INSTANCE = new RegistrationErrorLogger();
    }
}
