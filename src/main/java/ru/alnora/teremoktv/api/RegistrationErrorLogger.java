package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Passes each registration failure's localized message to h.a.a_2.d. That message can be null.
 */
final class RegistrationErrorLogger implements Consumer<Throwable> {
    public static final RegistrationErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        h.a.a_2.d(it.getLocalizedMessage());
    }

    static {
        RegistrationErrorLogger instance = new RegistrationErrorLogger();
        INSTANCE = instance;
    }
}
