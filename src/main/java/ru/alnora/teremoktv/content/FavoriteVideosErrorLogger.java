package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Shared stateless instance that forwards the throwable's localized message to Timber.e.
 */
final class FavoriteVideosErrorLogger<T> implements Consumer<Throwable> {
    public static final FavoriteVideosErrorLogger INSTANCE = new FavoriteVideosErrorLogger();

    FavoriteVideosErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e(th.getLocalizedMessage());
    }
}
