package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless error hook that forwards the localized message to h.a.a_2.d.
 */
final class SectionsErrorLogger<T> implements Consumer<Throwable> {
    public static final SectionsErrorLogger INSTANCE = new SectionsErrorLogger();

    SectionsErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        d.f.b.j.a(it, "it");
        h.a.a_2.d(it.getLocalizedMessage());
    }
}
