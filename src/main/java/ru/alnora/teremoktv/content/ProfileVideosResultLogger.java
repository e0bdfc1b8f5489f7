package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;

/**
 * Attached by getAchievementsCount. Passes each profile ApiResult's toString to h.a.a_2.a.
 */
final class ProfileVideosResultLogger<T> implements c.b.d.e_2<ApiResult<ProfileDataModel>> {
    public static final ProfileVideosResultLogger INSTANCE = new ProfileVideosResultLogger();

    ProfileVideosResultLogger() {
    }

    @Override
    public final void a(ApiResult<ProfileDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
