package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless instance that forwards the throwable's localized message to h.a.a_2.d.
 */
final class ViewedVideosErrorLogger<T> implements Consumer<Throwable> {
    public static final ViewedVideosErrorLogger INSTANCE = new ViewedVideosErrorLogger();

    ViewedVideosErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        h.a.a_2.d(th.getLocalizedMessage());
    }
}
