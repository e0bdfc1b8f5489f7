package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared INSTANCE logs every failed sendPurchase.
 */
final class PurchaseErrorLogger<T> implements Consumer<Throwable> {
    public static final PurchaseErrorLogger INSTANCE = new PurchaseErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
