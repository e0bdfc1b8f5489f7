package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;

/**
 * Passes each email-check result's toString() to h.a.a_2.b. It is stateless, so one INSTANCE is
 * shared.
 */
final class CheckEmailLogger implements Consumer<CheckEmailDataModel> {
    public static final CheckEmailLogger INSTANCE;

    public final void accept(CheckEmailDataModel it) {
        h.a.a_2.b(it.toString());
    }

    static {
        CheckEmailLogger instance = new CheckEmailLogger();
        INSTANCE = instance;
    }
}
