package ru.alnora.teremoktv.content;

/**
 * Shared stateless error hook that forwards the localized message to h.a.a_2.d.
 */
final class SectionsErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final SectionsErrorLogger INSTANCE = new SectionsErrorLogger();

    SectionsErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        d.f.b.j.a(it, "it");
        h.a.a_2.d(it.getLocalizedMessage());
    }
}
