package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Shared stateless instance that forwards the throwable's localized message to Timber.e.
 */
final class ViewedVideosErrorLogger<T> implements Consumer<Throwable> {
    public static final ViewedVideosErrorLogger INSTANCE = new ViewedVideosErrorLogger();

    ViewedVideosErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e(th.getLocalizedMessage());
    }
}
