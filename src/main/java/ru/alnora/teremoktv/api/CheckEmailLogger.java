package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;
import timber.log.Timber;

/**
 * Passes each email-check result's toString() to Timber.i. It is stateless, so one INSTANCE is
 * shared.
 */
final class CheckEmailLogger implements Consumer<CheckEmailDataModel> {
    public static final CheckEmailLogger INSTANCE;

    public final void accept(CheckEmailDataModel it) {
        Timber.i(it.toString());
    }

    static {
        INSTANCE = new CheckEmailLogger();
    }
}
