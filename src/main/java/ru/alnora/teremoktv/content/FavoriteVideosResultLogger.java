package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;

/**
 * Used by getFavoriteVideos. Passes each profile ApiResult's toString to h.a.a_2.a.
 */
final class FavoriteVideosResultLogger<T> implements c.b.d.e_2<ApiResult<ProfileDataModel>> {
    public static final FavoriteVideosResultLogger INSTANCE = new FavoriteVideosResultLogger();

    FavoriteVideosResultLogger() {
    }

    @Override
    public final void a(ApiResult<ProfileDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
