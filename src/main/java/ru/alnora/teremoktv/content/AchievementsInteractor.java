package ru.alnora.teremoktv.content;

import c.b.d.Consumer;
import c.b.d.Function;
import d.f.b.Intrinsics;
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
    public final c.b.j<AchievementsList> getAchievements() {
        c.b.j achievements = this.repository.getProfile()
                .a((Consumer) AchievementsErrorLogger.INSTANCE)
                .b((Consumer) AchievementsResultLogger.INSTANCE).a((Function) AchievementsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(achievements, "repository.getProfileMai…  }\n                    }");
        return achievements;
    }
}
