package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared INSTANCE serves every likeVideo call.
 */
final class LikeErrorLogger<T> implements Consumer<Throwable> {
    public static final LikeErrorLogger INSTANCE = new LikeErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
