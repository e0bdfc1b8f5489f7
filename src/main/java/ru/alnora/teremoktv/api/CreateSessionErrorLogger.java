package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Handles session-creation failures and passes the possibly null localized message to h.a.a_2.d.
 */
final class CreateSessionErrorLogger implements Consumer<Throwable> {
    public static final CreateSessionErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        h.a.a_2.d(it.getLocalizedMessage());
    }

    static {
        CreateSessionErrorLogger instance = new CreateSessionErrorLogger();
        INSTANCE = instance;
    }
}
