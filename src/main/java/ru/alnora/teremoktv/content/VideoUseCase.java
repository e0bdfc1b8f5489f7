/*
 * Drives a single video screen and its offline copies. getVideoItem and viewVideo wrap repository
 * and action streams with logging and mapping. saveVideoItem takes the repository's current video
 * result, stores it as a saved video and queues its file with the fetch client under one request
 * id. getSavedVideos turns the saved list into rows, each carrying a progress subject that fetch
 * updates feed. The downloadCallbacks map, keyed by that request id, is the state shared between
 * the saved list and download updates, and filePathProvider must be set before saveVideoItem runs.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.api.VideoActionsApi;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.DownloadData;
import ru.alnora.teremoktv.data.DownloadVideosData;
import ru.alnora.teremoktv.data.DownloadVideosList;
import ru.alnora.teremoktv.data.VideoDataModel;
import ru.alnora.teremoktv.data.VideoItemData;
import ru.alnora.teremoktv.data.content.ContentVideoItemDataModel;
import ru.alnora.teremoktv.data.content.ContentVideoItemInternalDataModel;
import ru.alnora.teremoktv.dialog.VideoStorage;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class VideoUseCase {
    /**
     * Static holder; Companion has no members and carries no state.
     */
    public static final Companion COMPANION = new Companion(null);
    private final ContentRepository repository;
    private final com.tonyodev.fetch2rx.RxFetch fetch;
    private final UserProfileManager profileRepository;
    private final VideoActionsApi actionsRepository;
    /**
     * Progress subjects keyed by fetch request id. Entries are only added, in getSavedVideos, the
     * first time an id appears, so later emissions of the saved list reuse the same subject for a
     * video.
     */
    private final SparseArray<io.reactivex.subjects.Subject<DownloadData>> downloadCallbacks;

    /**
     * Turns a file name into the local target path. It is set after construction by
     * VideoUseCaseInjector, and saveVideoItem dereferences it, so it must be assigned first.
     */
    public VideoStorage filePathProvider;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Static accessors that return an instance's callback map and fetch client; the saved-list
     * mapper in getSavedVideos reads both through them.
     */
    public static final SparseArray access$getDownloadCallbacks$p(VideoUseCase $this) {
        return $this.downloadCallbacks;
    }

    public static final com.tonyodev.fetch2rx.RxFetch access$getFetch$p(VideoUseCase $this) {
        return $this.fetch;
    }


    /**
     * Rejects any null argument up front. The callback map starts empty, so no progress subject
     * exists until getSavedVideos runs.
     */
    public VideoUseCase(ContentRepository repository, com.tonyodev.fetch2rx.RxFetch fetch, UserProfileManager profileRepository, VideoActionsApi actionsRepository ) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(fetch, "fetch");
        Intrinsics.checkParameterIsNotNull(profileRepository, "profileRepository");
        Intrinsics.checkParameterIsNotNull(actionsRepository, "actionsRepository");
        this.repository = repository;
        this.fetch = fetch;
        this.profileRepository = profileRepository;
        this.actionsRepository = actionsRepository;
        this.downloadCallbacks = new SparseArray();
    }


    /**
     * Delegates to the repository's current video item id; viewVideo reports views against this
     * id.
     */
    public final int getSelectedVideoId() {
        return this.repository.getCurrentVideoItemId();
    }

    public final Observable<VideoItemData> getVideoItem() {
        // Debounce passes a value only after 400 ms with no newer one: values at 0, 100 and 300 ms
        // yield just the last, at 700 ms. Errors are logged before mapping, so VideoItemMapper
        // failures bypass that hook.
        Observable map = this.repository.getVideoItemObservable()
                .debounce(400L, TimeUnit.MILLISECONDS)
                .doOnError(VideoItemErrorLogger.INSTANCE)
                .doOnNext(VideoItemResultLogger.INSTANCE)
                .map(VideoItemMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "repository.getVideoItemD…  }\n                    }");
        return map;
    }

    public final Observable<Boolean> viewVideo(int videoId, long lastTime) {
        // Reports the view with lastTime for the selected video id, then emits true only when the
        // action result carries data; a failed result becomes false, not a stream error.
        Observable map = this.actionsRepository.viewVideo(getSelectedVideoId(), lastTime)
                .map(ViewVideoMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "actionsRepository.viewVi…s()\n                    }");
        return map;
    }

    public final void saveVideoItem(int videoId) {
        // Reads the repository's cached current result instead of waiting on the stream. A null
        // result, no data, no item or a null download link each end the method without storing or
        // queuing anything.
        ApiResult result = this.repository.getVideoItem();
        Timber.i("saveVideoItem: " + String.valueOf(result));
        if (result != null && result.hasData()) {
            Timber.d("Mapping save video to DB Data...");
            ContentVideoItemDataModel itemModel = (ContentVideoItemDataModel) result.getData();
            if (itemModel != null) {
                ContentVideoItemInternalDataModel videoItem = itemModel.getItemData();
                if (videoItem != null) {
                    String link = videoItem.getDownloadLink();
                    if (link != null) {
                        VideoDataModel video = toVideoDataModel(videoItem);
                        Timber.i("saveVideoItem: " + String.valueOf(video.getVideoId()) + " " +
                                video.getVideoName());
                        // The local file name is the part of the link after its last "/".
                        // filePathProvider turns that name into the target path.
                        String fileName = kotlin.text.StringsKt.substringAfterLast(link, "/", link);
                        Timber.i("saveVideoItem: link: " + link);
                        Timber.i("saveVideoItem: fileName: " + fileName);
                        // The third argument of substringAfterLast makes a link without "/" serve
                        // whole as the name, so "a/b/clip.mp4" gives "clip.mp4" and "clip.mp4"
                        // stays as it is.
                        String file = this.filePathProvider.getVideoPath(fileName);
                        Timber.i("saveVideoItem: file: " + file);
                        // The request id is read right after construction and copied onto the
                        // video before addVideo, so the stored record and the queued download
                        // share the key that getSavedVideos later uses to find progress.
                        com.tonyodev.fetch2.Request request = new com.tonyodev.fetch2.Request(link, file);
                        request.setPriority(com.tonyodev.fetch2.Priority.HIGH);
                        video.setRequestId(request.getId());
                        // The video is stored before the download is queued; a failed enqueue is
                        // only logged by DownloadErrorLogger, and this method does not undo
                        // addVideo.
                        this.repository.addVideo(video);

                        // Enqueue the download; the outcome is only logged
                        this.fetch.enqueue(request).asFlowable().subscribe(DownloadEnqueuedLogger.INSTANCE,
                                DownloadErrorLogger.INSTANCE);
                    }
                }
            }
        }
    }

    /**
     * Maps each emission of the saved list to a DownloadVideosList with a null error; an empty
     * list gives no rows. Each row carries the progress subject for its request id, created and
     * wired to fetch the first time that id is seen.
     */
    public final Observable<DownloadVideosList> getSavedVideos() {
        Observable map = this.repository.getSavedVideosObservable()
                .map(new Function<List<VideoDataModel>, DownloadVideosList>() {
                                    @Override
                                    public DownloadVideosList apply(List<VideoDataModel> videoList) {
                                        Intrinsics.checkParameterIsNotNull(
                                                videoList,
                                                "videoList");
                                        List list = new ArrayList();
                                        for (VideoDataModel model : videoList) {
                                            // One progress subject per download request, fed by fetch updates
                                            if (access$getDownloadCallbacks$p(
                                                    VideoUseCase.this).get(model.getRequestId()) == null) {
                                                // A BehaviorSubject replays its latest value to new
                                                // subscribers, so a row observed after progress has
                                                // started still receives the current download state.
                                                access$getDownloadCallbacks$p(VideoUseCase.this
                                                ).put(model.getRequestId(),
                                                        io.reactivex.subjects.BehaviorSubject.create());
                                                com.tonyodev.fetch2rx.RxFetch access$getFetch$cp =
                                                        access$getFetch$p(VideoUseCase.this);
                                                // Each Download update from fetch for this id is
                                                // wrapped as DownloadData with the request id and
                                                // pushed to the subject, which is looked up in the
                                                // map on every update rather than captured.
                                                access$getFetch$cp.getDownload(Integer.valueOf(model.getRequestId()))
                                                        .asObservable()
                                                        .subscribe(new Consumer<com.tonyodev.fetch2.Download>() {
                                                                    @Override
                                                                    public void accept(
                                                                                com.tonyodev.fetch2.Download it) {
                                                                                io.reactivex.subjects.Subject<DownloadData> callback =
                                                                                        (io.reactivex.subjects.Subject<DownloadData>)
                                                                                                access$getDownloadCallbacks$p(VideoUseCase.this).get(model.getRequestId());
                                                                                if (callback != null) {
                                                                                    callback.onNext(new DownloadData(model.getRequestId(), it, -1, 0));
                                                                                }

                                                                    }
                                                                }

                                                        );
                                            }

                                            // The row takes whatever subject the map holds for the
                                            // id; after the block above, one always exists.
                                            list.add(new DownloadVideosData(model.getVideoId(),
                                                    model.getVideoName(),
                                                    model.getVideoDescription(),
                                                    model.getVideoImageUrl(),
                                                    (io.reactivex.subjects.Subject<DownloadData>) (
                                                            access$getDownloadCallbacks$p(VideoUseCase.this).get(model.getRequestId()))
                                                    )
                                            );

                                        }
                                        return new DownloadVideosList(list, null);
                                    }
                                }

                        );
        Intrinsics.checkExpressionValueIsNotNull(map, "repository.getSavedVideo…st)\n                    }");
        return map;
    }

    /**
     * Copies the item fields in the order the VideoDataModel constructor takes them and passes
     * null as the final argument; saveVideoItem sets the request id separately.
     */
    private VideoDataModel toVideoDataModel(
            ContentVideoItemInternalDataModel model) {
        return new VideoDataModel(model.getVideoId(),
                model.getVideoName(),
                model.getVideoImageUrl(),
                model.getVideoDescription(),
                model.getVideoViewsCount(),
                model.getVideoLikesCount(),
                model.getVideoDuration(),
                model.getVideoSeriesInfo(),
                model.getVideoLikedMe(),
                model.getVideoViewedMe(),
                model.getVideoDownloadMe(),
                model.getDownloadLink(),
                null);
    }
}
