package ru.alnora.teremoktv.api;

import kotlin.Unit;

/**
 * Stateless shared instance that logs the Unit reply of each purchase.
 */
final class PurchaseResultLogger<T> implements c.b.d.e_2<Unit> {
    public static final PurchaseResultLogger INSTANCE = new PurchaseResultLogger<>();

    @Override
    public final void a(Unit it) {
        h.a.a_2.b(it.toString());
    }
}
