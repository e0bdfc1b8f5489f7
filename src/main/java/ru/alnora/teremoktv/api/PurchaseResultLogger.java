/*
 * Shared stateless success callback for sendPurchase, logging the Unit the purchase call emits at
 * info level.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import timber.log.Timber;

final class PurchaseResultLogger<T> implements Consumer<Unit> {
    public static final PurchaseResultLogger INSTANCE = new PurchaseResultLogger<>();

    @Override
    public final void accept(Unit it) {
        Timber.i(it.toString());
    }
}
