/*
 * Combines the selected video's details with the list of saved downloads to feed the video screen.
 * It also maps the video's recommendations into list items, or the downloads when there are none.
 * Both observe streams share one loading flag that starts true, is raised on subscribe, and is
 * cleared on the first item or on termination. Viewing, downloading, liking and selecting are
 * passed straight to the two use-case objects. tokenAuthenticationInterceptor must be assigned
 * before isAuthenticated is called.
 */
package ru.alnora.teremoktv.viewmodel

import androidx.lifecycle.ViewModel
import com.tonyodev.fetch2.Status
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.alnora.teremoktv.common.AuthInterceptor
import ru.alnora.teremoktv.content.VideoUseCase
import ru.alnora.teremoktv.content.VideosPresenter
import ru.alnora.teremoktv.data.CurrentVideoInfo
import ru.alnora.teremoktv.data.DownloadData
import ru.alnora.teremoktv.data.DownloadVideosList
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.data.VideoDataModel
import ru.alnora.teremoktv.data.VideoItemData
import ru.alnora.teremoktv.schedulers.Schedulers

class CurrentVideoViewModel(private val videoItemModel: VideoUseCase,
                            private val videosModel: VideosPresenter,
                            private val schedulers: Schedulers) : ViewModel() {

    /**
     * BehaviorSubject, so a late subscriber to getLoading at once gets the latest flag. It starts
     * true so loading shows before any video arrives.
     */
    private val loadingSubject: Subject<Boolean> = BehaviorSubject.createDefault(true)
    lateinit var tokenAuthenticationInterceptor: AuthInterceptor

    /**
     * An error result yields an empty list, which observeRecommendations treats as the cue to show
     * downloads. Otherwise videoRecommendations must be non-null.
     */
    private object RecommendationsExtractor : Function<VideoItemData, List<VideoDataModel>> {
        override fun apply(t: VideoItemData) = if (t.isError) emptyList<VideoDataModel>() else t.videoRecommendations!!
    }

    fun viewVideo(videoId: Int, position: Long): Observable<Boolean> {
        return videoItemModel.viewVideo(videoId, position)
    }

    fun downloadVideo(videoId: Int) {
        videoItemModel.saveVideoItem(videoId)
    }

    fun getLoading(): Observable<Boolean> {
        return loadingSubject
    }

    fun toggleLike(videoId: Int) {
        videosModel.toggleLike(videoId)
    }

    fun observeCurrentVideo(): Observable<CurrentVideoInfo> {
        // Loading is cleared on the first item, not only when the stream ends, so the indicator
        // hides as soon as data arrives even if the source keeps emitting.
        val videoItemObservable = videoItemModel.getVideoItem()
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doFinally { loadingSubject.onNext(false) }
                .observeOn(schedulers.mainThread())
                .doOnNext { loadingSubject.onNext(false) }

        val downloadsObservable = videoItemModel.getSavedVideos()

        // combineLatest emits only after both sources have emitted once, then again whenever
        // either changes.
        return Observable.combineLatest(videoItemObservable, downloadsObservable,
                BiFunction<VideoItemData, DownloadVideosList, CurrentVideoInfo> { itemData, saved ->
                    buildCurrentVideoInfo(itemData, saved)
                }
        )
    }

    private fun buildCurrentVideoInfo(videoItemData: VideoItemData, savedVideos: DownloadVideosList): CurrentVideoInfo {

        // The last saved entry matching the selected id. It is null when the video is not saved or
        // videos is null.
        val currentVideo = savedVideos.videos?.lastOrNull { it.videoId == videoItemModel.getSelectedVideoId() }

        // The cast requires the subject to be a BehaviorSubject, whose value is its latest
        // DownloadData, or null if nothing has been emitted yet.
        val downloadData = if (currentVideo?.downloadSubject != null)
            (currentVideo.downloadSubject as BehaviorSubject<DownloadData>).value else null
        val status = downloadData?.download?.status
        // The local file is only known once the download has completed
        val filePath = if (status == Status.COMPLETED) downloadData?.download?.file else null

        // On error, only the saved entry's id, name, image and file are used. Otherwise the
        // fetched item supplies the fields, and the saved flag is whether a matching download
        // entry exists.
        return if (videoItemData.isError) {
            CurrentVideoInfo(currentVideo?.videoId,
                    currentVideo?.videoName, currentVideo?.videoImageUrl,
                    videoSavedFile = filePath)
        } else {
            CurrentVideoInfo(videoItemData.videoItem?.videoId,
                    videoItemData.videoItem?.videoName,
                    videoItemData.videoItem?.videoImageUrl, videoItemData.videoItem?.isFavorite,
                    currentVideo != null, videoItemData.videoItem?.videoSeriesInfo,
                    videoItemData.videoQualityStreams,
                    filePath)
        }
    }

    fun selectVideo(videoId: Int) {
        videosModel.selectVideo(videoId)
    }

    fun observeRecommendations(): Observable<List<ListItemData>> {
        // Same loading handling as observeCurrentVideo, then each item is reduced to its
        // recommendation list.
        val videoItemObservable = videoItemModel.getVideoItem()
                .observeOn(schedulers.mainThread())
                .doOnSubscribe { loadingSubject.onNext(true) }
                .doFinally { loadingSubject.onNext(false) }
                .doOnNext { loadingSubject.onNext(false) }
                .map(RecommendationsExtractor)
        val downloadsObservable = videoItemModel.getSavedVideos()

        return Observable.combineLatest(videoItemObservable, downloadsObservable,
                BiFunction<List<VideoDataModel>, DownloadVideosList, List<ListItemData>>
                { list, saved ->
                    // Without recommendations the downloaded videos are shown instead
                    if (list.isEmpty()) {
                        // Downloaded entries get type 10 and carry their download subject. Their
                        // names and ids must be non-null.
                        saved.videos!!.map {
                            ListItemData.Builder()
                                    .setTitle(it.videoName!!)
                                    .setId(it.videoId!!)
                                    .setSignalId(ScreenNames.screenNames.get(3))
                                    .setPictureUrl(it.videoImageUrl)
                                    .setIsDownloaded(true)
                                    .setDownloadDataSubject(it.downloadSubject)
                                    .setType(10)
                                    .setDescription(it.videoDescription)
                                    .build()
                        }
                    } else {
                        // Recommendations get type 3 and no download data.
                        list.map {
                            ListItemData.Builder()
                                    .setTitle(it.videoName!!)
                                    .setId(it.videoId!!)
                                    .setSignalId(ScreenNames.screenNames.get(3))
                                    .setPictureUrl(it.videoImageUrl)
                                    .setType(3)
                                    .setDescription(it.videoDescription).build()
                        }
                    }

                }
        )
    }

    /**
     * Throws if tokenAuthenticationInterceptor was never assigned, since it is lateinit.
     */
    fun isAuthenticated(): Boolean {
        return tokenAuthenticationInterceptor.isLoggedIn
    }

}
