/*
 * Drives the videos screen: it merges the repository's server videos with the saved ones, forwards
 * a selection, toggles likes and starts downloads. A like that succeeds reloads both the videos
 * and the profile. A download looks up the video in the last loaded result, stores it with the id
 * of a new download request, then enqueues that request in the fetcher. filePathProvider is read
 * only in downloadVideo, once a matching video with a link is found.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.ObservableSource;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.api.VideoActionsApi;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.VideoDataModel;
import ru.alnora.teremoktv.data.VideosList;
import ru.alnora.teremoktv.data.content.ContentVideosDataModel;
import ru.alnora.teremoktv.dialog.VideoStorage;
import timber.log.Timber;

public final class VideosPresenter {
  private final ContentRepository repository;
  private final VideoActionsApi actionsRepository;
  private final UserProfileManager profileRepository;

  private final com.tonyodev.fetch2rx.RxFetch fetcher;

  /**
   * Maps a file name to a local path for downloads; it is a public field set from outside, not
   * through the constructor.
   */
  public VideoStorage filePathProvider;

  public VideosPresenter(
          ContentRepository repository,
          VideoActionsApi actionsRepository,
          UserProfileManager profileRepository,
          com.tonyodev.fetch2rx.RxFetch fetch
  ) {
    super();
    this.repository = repository;
    this.actionsRepository = actionsRepository;
    this.profileRepository = profileRepository;
    this.fetcher = fetch;

    // The saved videos are loaded once per presenter, when it is built.
    repository.loadSavedVideos();
  }

  /**
   * combineLatest emits nothing until both streams have emitted once, then a new VideosList each
   * time either one changes; errors on the server stream are logged and still passed on.
   */
  public final Observable<VideosList> observeVideos() {
    ObservableSource all = this.repository.getVideosObservable()
            .doOnError(ErrorLogger.INSTANCE)
            .doOnNext(ContentLogger.INSTANCE);
    ObservableSource local = this.repository.getSavedVideosObservable();
    BiFunction result = VideosMapper.INSTANCE;
    Observable<VideosList> observable = Observable.combineLatest(all, local, result);
    return observable;
  }

  public final void selectVideo(int videoId) {
    this.repository.loadVideoItem(videoId);
  }

  public final void toggleLike(int videoId) {
    this.actionsRepository
            .likeVideo(videoId)
            .subscribe(new Consumer<ApiResult<Unit>>() {
              @Override
              public final void accept(ApiResult<Unit> it) {
                // Only a successful result refreshes anything; a failed like leaves the videos and
                // profile as they are.
                if (it.hasData()) {
                  repository.reloadVideos();
                  profileRepository.loadProfile();
                }
              }
            });
  }

  /**
   * Each null or missing step along the way ends the method with no row saved and no download
   * started.
   */
  public final void downloadVideo(int videoId) {
    ApiResult videos = this.repository.getVideos();
    Timber.i("saveVideoItem: " + videos);

    if ((videos != null)) {
      if ((videos.hasData())) {
        Timber.d("Mapping save video to DB Data...");
        ContentVideosDataModel videosOrNull = (ContentVideosDataModel)videos.getData();

        if ((videosOrNull != null)) {
          List<VideoDataModel> sectionItems = videosOrNull.getSectionItems();

          if ((sectionItems != null)) {
            List list = sectionItems;
            Iterator iterator = list.iterator();

            // first item with the requested id, or null
            Object element;
            // Linear search: continue skips null or non-matching ids, and break leaves either the
            // first match or null in element.
            while(true) {
              if ((iterator.hasNext())) {
                element = iterator.next();
                VideoDataModel video = (VideoDataModel)element;
                Integer id = video.getVideoId();

                if (id == null || id.intValue() != videoId) {
                  continue;
                }
              } else {
                element = null;
              }

              break;
            }

            VideoDataModel dbVideo = (VideoDataModel)element;

            if ((dbVideo != null)) {
              String link = dbVideo.getDownloadLink();

              if ((link != null)) {
                Timber.i("saveVideoItem: " + dbVideo.getVideoId() + " " + dbVideo.getVideoName());
                // The file name is the text after the last slash, or the whole link when it has
                // none; e.g. media/clips/a.mp4 gives a.mp4.
                String fileNamePart = kotlin.text.StringsKt.substringAfterLast(link, "/", link);
                Timber.i("saveVideoItem: link: " + link);
                Timber.i("saveVideoItem: fileName: " + fileNamePart);
                String file = filePathProvider.getVideoPath(fileNamePart);
                Timber.i("saveVideoItem: file: " + file);
                final Request request = new Request(link, file);
                request.setPriority(Priority.HIGH);
                // The request id is set on the video before it is saved, so the stored row carries
                // the id of its download request.
                dbVideo.setRequestId(request.getId());
                repository.addVideo(dbVideo);

                // asFlowable turns the enqueue result into a stream; the first consumer logs the
                // queued request's id and the second logs any enqueue error.
                this.fetcher
                        .enqueue(request)
                        .asFlowable()
                        .subscribe(RequestLogger.INSTANCE, FetchErrorLogger.INSTANCE);
              }
            }
          }
        }
      }
    }
  }
}
