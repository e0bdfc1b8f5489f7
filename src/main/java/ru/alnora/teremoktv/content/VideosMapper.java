/*
 * Combines the latest server content result with the list of saved videos into one VideosList for
 * the screen. Each server video becomes a VideosData entry whose saved flag is true when a saved
 * video has the same id, and every entry carries the series id of the whole result. When the
 * result has data, the list goes out with no error; otherwise the list is null and the result's
 * error is passed on.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.VideoDataModel;
import ru.alnora.teremoktv.data.VideosData;
import ru.alnora.teremoktv.data.VideosList;
import ru.alnora.teremoktv.data.content.ContentVideosDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class VideosMapper implements BiFunction {
  public static final VideosMapper INSTANCE = new VideosMapper();

  @Override
  public Object apply(Object all, Object saved) {
    return map((ApiResult) all, (List) saved);
  }

  public VideosList map(ApiResult<ContentVideosDataModel> all, List<VideoDataModel> saved) {
    Timber.d("Mapping videos to UIData...");
    List<VideosData> videos = new ArrayList<>();

    boolean isSaved;
    List<VideoDataModel> items;
    ContentVideosDataModel data = all.getData();
    if (data != null) {

      items = data.getSectionItems();
      if (items != null) {
        for (VideoDataModel dbVideo : items) {
          // search the saved videos from the end for one with the same id
          ListIterator<VideoDataModel> iterator = saved.listIterator(saved.size());
          VideoDataModel savedVideo = null;

          while (iterator.hasPrevious()) {
            VideoDataModel video = iterator.previous();
            // areEqual compares the boxed ids null-safely, so a null id matches only another null
            // id.
            if (Intrinsics.areEqual(video.getVideoId(), dbVideo.getVideoId())) {
              savedVideo = video;
              break;
            }
          }

          if (savedVideo != null) {
            String entityString = "video id " + dbVideo.getVideoId() + " is saved";
            Timber.i(entityString);
            isSaved = true;
          } else {
            isSaved = false;
          }

          VideosData entry = new VideosData(dbVideo.getVideoId(), dbVideo.getVideoName(),
                  dbVideo.getVideoDescription(), dbVideo.getVideoImageUrl(), dbVideo.getVideoLikedMe(),
                  Boolean.valueOf(isSaved), data.getSeriesId());
          videos.add(entry);
        }
      }

      new VideosList(videos, Boolean.valueOf(false), null);
    }

    VideosList result;
    // The branch follows hasData, not the null checks above, so a result whose data has no section
    // items can still go out as an empty list.
    if (all.hasData()) {
      result = new VideosList(videos, null, null);
    } else {
      result = new VideosList(null, null, all.getError());
    }

    return result;
  }

  VideosMapper() {
  }
}
