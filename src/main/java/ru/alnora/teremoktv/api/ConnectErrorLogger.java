package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Handles logout failures and passes the localized message, which can be null, to h.a.a_2.d.
 */
final class ConnectErrorLogger implements Consumer<Throwable> {
    public static final ConnectErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        h.a.a_2.d(it.getLocalizedMessage());
    }

    static {
        ConnectErrorLogger instance = new ConnectErrorLogger();
        INSTANCE = instance;
    }
}
