package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Passes each authentication failure's localized message to Timber.e. That message can be null
 * when the Throwable has none.
 */
final class AuthErrorLogger implements Consumer<Throwable> {
    public static final AuthErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        Timber.e(it.getLocalizedMessage());
    }

    static {
        INSTANCE = new AuthErrorLogger();
    }
}
