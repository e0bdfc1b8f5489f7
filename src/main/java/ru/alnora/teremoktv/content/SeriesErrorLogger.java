package ru.alnora.teremoktv.content;

/**
 * Shared stateless error hook that forwards the localized message to h.a.a_2.d.
 */
final class SeriesErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final SeriesErrorLogger INSTANCE = new SeriesErrorLogger();

    SeriesErrorLogger() {
    }

    @Override
    public final void a(Throwable it) {
        d.f.b.j.a(it, "it");
        h.a.a_2.d(it.getLocalizedMessage());
    }
}
