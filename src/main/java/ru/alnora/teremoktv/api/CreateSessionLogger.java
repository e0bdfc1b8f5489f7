/*
 * Logs each session-creation result at info level through Timber; String.valueOf turns a null
 * value into the text null instead of throwing.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class CreateSessionLogger implements Consumer<Object> {
    public static final CreateSessionLogger INSTANCE;

    public final void accept(Object it) {
        Timber.i(String.valueOf(it));
    }

    static {
        INSTANCE = new CreateSessionLogger();
    }
}
