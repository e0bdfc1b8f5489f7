package ru.alnora.teremoktv.content;

/**
 * Shared stateless instance that forwards the throwable's localized message to h.a.a_2.d.
 */
final class ChildNameErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final ChildNameErrorLogger INSTANCE = new ChildNameErrorLogger();

    ChildNameErrorLogger() {
    }

    @Override
    public final void a(Throwable th) {
        h.a.a_2.d(th.getLocalizedMessage());
    }
}
