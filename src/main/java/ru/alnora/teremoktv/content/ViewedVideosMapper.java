package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.StatisticDataModel;

final class ViewedVideosMapper<T, R> implements c.b.d.f_2 {
    public static final ViewedVideosMapper INSTANCE = new ViewedVideosMapper();

    ViewedVideosMapper() {
    }

    /**
     * No data maps to 0, while data present without a model or stat maps to null, so subscribers
     * must handle both cases.
     */
    public final Integer a(ApiResult<ProfileDataModel> apiResult) {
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

    @Override
    public Object a(Object o) {
        return a((ApiResult) o);
    }
}
