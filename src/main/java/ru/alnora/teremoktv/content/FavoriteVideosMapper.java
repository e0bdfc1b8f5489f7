/*
 * Converts the favorites list of a profile ApiResult into a VideosList of VideosData for an RxJava
 * map step. Entries are copied field by field, and the series id comes from the nested series
 * info. Whether the list or the error is returned depends only on hasData.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.VideoDataModel;
import ru.alnora.teremoktv.data.VideoSeriesInfoDataModel;
import ru.alnora.teremoktv.data.VideosData;
import ru.alnora.teremoktv.data.VideosList;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

final class FavoriteVideosMapper<T, R> implements Function {
    public static final FavoriteVideosMapper INSTANCE = new FavoriteVideosMapper();

    FavoriteVideosMapper() {
    }

    @Override
    public Object apply(Object o) {
        return apply((ApiResult) o);
    }

    public final VideosList apply(ApiResult<ProfileDataModel> apiResult) {
        ArrayList arrayList = new ArrayList();
        Timber.d("Mapping profile favorite to Data...");
        // getData is read before hasData is checked; a null model or favorites list just leaves
        // the list empty.
        ProfileDataModel data = apiResult.getData();
        if (data != null) {
            List<VideoDataModel> favorite = data.getFavorite();
            if (favorite != null) {
                for (VideoDataModel videoDataModel : favorite) {
                    VideosData videosData;
                    Integer num = null;
                    Integer videoId = videoDataModel.getVideoId();
                    String videoName = videoDataModel.getVideoName();
                    String videoDescription = videoDataModel.getVideoDescription();
                    String videoImageUrl = videoDataModel.getVideoImageUrl();
                    Boolean videoLikedMe = videoDataModel.getVideoLikedMe();
                    VideoSeriesInfoDataModel videoSeriesInfo = videoDataModel.getVideoSeriesInfo();
                    // Missing series info leaves the series id null instead of failing.
                    if (videoSeriesInfo != null) {
                        num = videoSeriesInfo.getVideoSeriesId();
                    }
                    // The sixth constructor argument is always passed as null here.
                    videosData = new VideosData(videoId, videoName, videoDescription, videoImageUrl, videoLikedMe, null, num);
                    arrayList.add(videosData);
                }
            }
            new VideosList(arrayList, Boolean.valueOf(false), null);
        }
        // With data, the collected list is returned and both other fields are null. Without data,
        // the list is dropped and only getError is carried.
        return apiResult.hasData() ? new VideosList(arrayList, null, null) : new VideosList(null, null, apiResult.getError());
    }
}
