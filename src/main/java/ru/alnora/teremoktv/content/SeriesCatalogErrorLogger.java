package ru.alnora.teremoktv.content;

/**
 * Shared stateless instance that hands the throwable's localized message to h.a.a_2.d.
 */
final class SeriesCatalogErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final SeriesCatalogErrorLogger INSTANCE = new SeriesCatalogErrorLogger();

    SeriesCatalogErrorLogger() {
    }

    @Override
    public final void a(Throwable th) {
        h.a.a_2.d(th.getLocalizedMessage());
    }
}
