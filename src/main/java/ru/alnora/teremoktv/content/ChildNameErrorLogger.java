package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless instance that forwards the throwable's localized message to h.a.a_2.d.
 */
final class ChildNameErrorLogger<T> implements Consumer<Throwable> {
    public static final ChildNameErrorLogger INSTANCE = new ChildNameErrorLogger();

    ChildNameErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        h.a.a_2.d(th.getLocalizedMessage());
    }
}
