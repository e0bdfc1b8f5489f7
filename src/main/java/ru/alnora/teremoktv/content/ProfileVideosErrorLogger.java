package ru.alnora.teremoktv.content;

/**
 * Attached by getAchievementsCount. Forwards the throwable's localized message to h.a.a_2.d.
 */
final class ProfileVideosErrorLogger<T> implements c.b.d.e_2<Throwable> {
    public static final ProfileVideosErrorLogger INSTANCE = new ProfileVideosErrorLogger();

    ProfileVideosErrorLogger() {
    }

    @Override
    public final void a(Throwable th) {
        h.a.a_2.d(th.getLocalizedMessage());
    }
}
