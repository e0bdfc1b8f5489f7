package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Attached by getAchievementsCount. Forwards the throwable's localized message to h.a.a_2.d.
 */
final class ProfileVideosErrorLogger<T> implements Consumer<Throwable> {
    public static final ProfileVideosErrorLogger INSTANCE = new ProfileVideosErrorLogger();

    ProfileVideosErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        h.a.a_2.d(th.getLocalizedMessage());
    }
}
