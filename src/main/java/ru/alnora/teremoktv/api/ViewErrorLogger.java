package ru.alnora.teremoktv.api;

/**
 * Stateless, so one shared INSTANCE serves every viewVideo call.
 */
final class ViewErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final ViewErrorLogger INSTANCE = new ViewErrorLogger<>();

    @Override
    public final void a(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
