package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.data.AchievementsList;

/**
 * Turns the repository profile into an AchievementsList for display.
 */
public final class AchievementsInteractor {
    private final UserProfileManager repository;

    public AchievementsInteractor(UserProfileManager repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    /**
     * Attaches AchievementsErrorLogger, AchievementsResultLogger and AchievementsMapper, in that
     * order. The shared singleton instances hold no state.
     */
    public final Observable<AchievementsList> getAchievements() {
        Observable achievements = this.repository.getProfile()
                .doOnError((Consumer) AchievementsErrorLogger.INSTANCE)
                .doOnNext((Consumer) AchievementsResultLogger.INSTANCE).map((Function) AchievementsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(achievements, "repository.getProfileMai…  }\n                    }");
        return achievements;
    }
}
