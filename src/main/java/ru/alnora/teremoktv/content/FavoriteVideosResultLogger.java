/*
 * Logs every profile result reaching getFavoriteVideos at debug level, before FavoriteVideosMapper
 * sees it.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

/**
 * Used by getFavoriteVideos. Passes each profile ApiResult's toString to Timber.d.
 */
final class FavoriteVideosResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final FavoriteVideosResultLogger INSTANCE = new FavoriteVideosResultLogger();

    FavoriteVideosResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ProfileDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
