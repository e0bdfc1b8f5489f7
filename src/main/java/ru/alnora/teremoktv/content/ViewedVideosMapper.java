/*
 * Reads the viewed-videos figure from the statistics of a profile ApiResult, for getViewedVideos.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.StatisticDataModel;

final class ViewedVideosMapper<T, R> implements Function {
    public static final ViewedVideosMapper INSTANCE = new ViewedVideosMapper();

    ViewedVideosMapper() {
    }

    public final Integer apply(ApiResult<ProfileDataModel> apiResult) {
        // No data counts as 0 viewed, while data missing its model or statistics yields null
        // instead.
        if (!apiResult.hasData()) {
            return Integer.valueOf(0);
        }
        ProfileDataModel data = apiResult.getData();
        if (data != null) {
            StatisticDataModel stat = data.getStat();
            if (stat != null) {
                return stat.getViewedVideos();
            }
        }
        return null;
    }

    /**
     * Untyped Function entry; casts and delegates to the typed overload.
     */
    @Override
    public Object apply(Object o) {
        return apply((ApiResult) o);
    }
}
