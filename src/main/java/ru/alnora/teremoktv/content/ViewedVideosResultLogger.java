package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;

/**
 * Used by getViewedVideos. Passes each profile ApiResult's toString to h.a.a_2.a.
 */
final class ViewedVideosResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {
    public static final ViewedVideosResultLogger INSTANCE = new ViewedVideosResultLogger();

    ViewedVideosResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ProfileDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
