/*
 * Holds no fields, so the single shared INSTANCE can serve every subscription.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

/**
 * Attached by getAchievementsCount. Passes each profile ApiResult's toString to Timber.d.
 */
final class AchievementsCountResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {
    public static final AchievementsCountResultLogger INSTANCE = new AchievementsCountResultLogger();

    AchievementsCountResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ProfileDataModel> apiResult) {
        // A null apiResult throws NullPointerException here, because toString is called on it.
        Timber.d(apiResult.toString());
    }
}
