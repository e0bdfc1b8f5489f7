package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Passes each email-check failure's localized message to h.a.a_2.d. That message can be null.
 */
final class CheckEmailErrorLogger implements Consumer<Throwable> {
    public static final CheckEmailErrorLogger INSTANCE;

    public final void accept(Throwable it) {
        h.a.a_2.d(it.getLocalizedMessage());
    }

    static {
        CheckEmailErrorLogger instance = new CheckEmailErrorLogger();
        INSTANCE = instance;
    }
}
