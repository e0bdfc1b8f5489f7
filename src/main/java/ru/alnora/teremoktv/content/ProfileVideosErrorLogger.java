package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Attached by getAchievementsCount. Forwards the throwable's localized message to Timber.e.
 */
final class ProfileVideosErrorLogger<T> implements Consumer<Throwable> {
    public static final ProfileVideosErrorLogger INSTANCE = new ProfileVideosErrorLogger();

    ProfileVideosErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e(th.getLocalizedMessage());
    }
}
