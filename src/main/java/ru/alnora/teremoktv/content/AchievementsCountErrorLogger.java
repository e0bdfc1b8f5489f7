package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Attached by getAchievementsCount. Forwards the throwable's localized message to Timber.e.
 */
final class AchievementsCountErrorLogger<T> implements Consumer<Throwable> {
    public static final AchievementsCountErrorLogger INSTANCE = new AchievementsCountErrorLogger();

    AchievementsCountErrorLogger() {
    }

    @Override
    public final void accept(Throwable th) {
        Timber.e(th.getLocalizedMessage());
    }
}
