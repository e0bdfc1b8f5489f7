package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared INSTANCE serves every viewVideo call.
 */
final class ViewErrorLogger<T> implements Consumer<Throwable> {
    public static final ViewErrorLogger INSTANCE = new ViewErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
