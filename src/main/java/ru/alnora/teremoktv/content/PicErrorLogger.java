package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import h.a.a_2;

/**
 * Stateless, so the single INSTANCE is shared by every chain using it.
 */
final class PicErrorLogger<T> implements Consumer<Throwable> {

    public static final PicErrorLogger INSTANCE = new PicErrorLogger();

    @Override
    public final void accept(Throwable it) {
        d.f.b.j.a(it, "it");
        // getLocalizedMessage() may be null, and it is passed on as is.
        a_2.d(it.getLocalizedMessage());
    }
}
