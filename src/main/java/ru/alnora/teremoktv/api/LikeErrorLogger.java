package ru.alnora.teremoktv.api;

/**
 * Stateless, so one shared INSTANCE serves every likeVideo call.
 */
final class LikeErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final LikeErrorLogger INSTANCE = new LikeErrorLogger<>();

    @Override
    public final void a(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
