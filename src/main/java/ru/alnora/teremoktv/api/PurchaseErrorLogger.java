package ru.alnora.teremoktv.api;

/**
 * Stateless, so one shared INSTANCE logs every failed sendPurchase.
 */
final class PurchaseErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final PurchaseErrorLogger INSTANCE = new PurchaseErrorLogger<>();

    @Override
    public final void a(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
