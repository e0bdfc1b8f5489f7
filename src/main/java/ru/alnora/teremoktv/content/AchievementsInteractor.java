/*
 * Exposes the user's achievements as an RxJava stream. It takes the repository's profile stream,
 * logs errors and each raw result, and maps every result to an AchievementsList.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.data.AchievementsList;

public final class AchievementsInteractor {
    private final UserProfileManager repository;

    public AchievementsInteractor(UserProfileManager repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    public final Observable<AchievementsList> getAchievements() {
        // doOnError only observes, so an error still reaches the subscriber after logging and is
        // never passed to the mapper.
        Observable achievements = this.repository.getProfile()
                .doOnError(AchievementsErrorLogger.INSTANCE)
                .doOnNext(AchievementsResultLogger.INSTANCE).map(AchievementsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(achievements, "repository.getProfileMai…  }\n                    }");
        return achievements;
    }
}
