package ru.alnora.teremoktv.content;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class AccountProfileErrorLogger<T> implements c.b.d.e_2<Throwable> {

    public static final AccountProfileErrorLogger INSTANCE = new AccountProfileErrorLogger();

    @Override
    public final void a(Throwable throwable) {
        d.f.b.j.a(throwable, "it");
        // getLocalizedMessage may return null.
        h.a.a_2.d(throwable.getLocalizedMessage());
    }
}
