package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Passes each authentication failure's localized message to h.a.a_2.d. That message can be null
 * when the Throwable has none.
 */
final class AuthErrorLogger implements Consumer<Throwable> {
    public static final AuthErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        h.a.a_2.d(it.getLocalizedMessage());
    }

    static {
        AuthErrorLogger instance = new AuthErrorLogger();
        INSTANCE = instance;
    }
}
