package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless instance that hands the throwable's localized message to h.a.a_2.d.
 */
final class SeriesCatalogErrorLogger<T> implements Consumer<Throwable> {
    public static final SeriesCatalogErrorLogger INSTANCE = new SeriesCatalogErrorLogger();

    SeriesCatalogErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        h.a.a_2.d(th.getLocalizedMessage());
    }
}
