package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Shared stateless instance that hands the throwable's localized message to Timber.e.
 */
final class SeriesCatalogErrorLogger<T> implements Consumer<Throwable> {
    public static final SeriesCatalogErrorLogger INSTANCE = new SeriesCatalogErrorLogger();

    SeriesCatalogErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e(th.getLocalizedMessage());
    }
}
