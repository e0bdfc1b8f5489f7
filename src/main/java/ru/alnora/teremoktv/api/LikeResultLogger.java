package ru.alnora.teremoktv.api;

import kotlin.Unit;

/**
 * Stateless shared instance that logs the Unit reply of each like.
 */
final class LikeResultLogger<T> implements c.b.d.e_2<Unit> {
    public static final LikeResultLogger INSTANCE = new LikeResultLogger<>();

    @Override
    public final void a(Unit it) {
        h.a.a_2.b(it.toString());
    }
}
