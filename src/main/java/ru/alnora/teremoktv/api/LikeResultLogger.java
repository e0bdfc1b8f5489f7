/*
 * Shared stateless success callback for the like request; it logs the emitted Unit's string form
 * at info level.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import timber.log.Timber;

final class LikeResultLogger<T> implements Consumer<Unit> {
    public static final LikeResultLogger INSTANCE = new LikeResultLogger<>();

    @Override
    public final void accept(Unit it) {
        Timber.i(it.toString());
    }
}
