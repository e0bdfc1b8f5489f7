package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class AuthErrorLogger<T> implements Consumer<Throwable> {

    public static final AuthErrorLogger INSTANCE = new AuthErrorLogger();

    @Override
    public final void accept(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        // getLocalizedMessage may return null.
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
