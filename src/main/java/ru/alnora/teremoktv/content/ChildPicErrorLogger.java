package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Shared stateless instance that forwards the throwable's localized message to Timber.e.
 */
final class ChildPicErrorLogger<T> implements Consumer<Throwable> {
    public static final ChildPicErrorLogger INSTANCE = new ChildPicErrorLogger();

    ChildPicErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e(th.getLocalizedMessage());
    }
}
