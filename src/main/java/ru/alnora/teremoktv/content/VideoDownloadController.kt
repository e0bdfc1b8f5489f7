/*
 * Turns the download library's listener callbacks and the app's repositories into Rx streams for
 * saved and favourite videos. Every download callback pushes a DownloadData snapshot into a
 * per-download BehaviorSubject kept in downloadSubjects, creating it on first sight, so a
 * subscriber that arrives late still gets the latest state. savedVideos maps the repository's
 * saved-video list into entries that carry these subjects, and seeds a new subject with a one-off
 * query for the download's current state. Pause, resume, retry and delete find the video by id in
 * the repository's current saved list and act on its requestId through fetch.
 */
package ru.alnora.teremoktv.content

import android.util.SparseArray
import com.tonyodev.fetch2rx.RxFetch
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.alnora.teremoktv.api.ContentRepository
import ru.alnora.teremoktv.api.UserProfileManager
import ru.alnora.teremoktv.common.ApiResult
import ru.alnora.teremoktv.data.DownloadData
import ru.alnora.teremoktv.data.DownloadVideosData
import ru.alnora.teremoktv.data.DownloadVideosList
import ru.alnora.teremoktv.data.VideoDataModel
import ru.alnora.teremoktv.data.VideosData
import ru.alnora.teremoktv.data.VideosList
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel
import timber.log.Timber

/**
 * Each download's stream is created by whichever comes first, a listener callback or the
 * savedVideos mapping, and later callers reuse that same subject instance.
 */
class VideoDownloadController(
    private val profileRepository: UserProfileManager,
    private val contentRepository: ContentRepository,
    private val fetch: RxFetch
) : AbstractFetchListener() {

    // Download state streams keyed by download (request) id
    private val downloadSubjects = SparseArray<Subject<DownloadData>>()

    init {
        // Registering in init means callbacks can arrive as soon as the controller is built. No
        // call in this class removes the listener.
        fetch.addListener(this)
    }

    /**
     * Each read of this property builds a new chain. doOnError only logs, so profile errors still
     * reach the subscriber.
     */
    val favoriteVideos: Observable<VideosList>
        get() = profileRepository.getProfile()
            .doOnError(ErrorLogger)
            .doOnNext(ProfileLogger)
            .map(FavoritesMapper)

    /**
     * Returns nothing; the loaded item is not passed back through this controller.
     */
    fun selectVideo(videoId: Int) {
        contentRepository.loadVideoItem(videoId)
    }

    override fun onAdded(download: Download) {
        Timber.d("downloadData ${download.id} onAdded")
        // The same get-or-create step opens every callback, so the first event for an id creates
        // its subject whatever that event is.
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        // Non-progress events send -1 as the ETA and 0 as the speed, meaning no timing data;
        // subscribers can tell these apart from real progress values.
        downloadSubjects[download.id]?.onNext(DownloadData(download.id, download, -1L, 0L))
    }

    /**
     * This is the only callback that passes real timing values; an ETA of 5000 ms at 1048576 bytes
     * per second goes into DownloadData unchanged.
     */
    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        Timber.d("downloadData ${download.id} onProgress $etaInMilliSeconds $downloadedBytesPerSecond")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                etaInMilliSeconds,
                downloadedBytesPerSecond
            )
        )
    }

    override fun onError(download: Download, error: Error, throwable: Throwable?) {
        Timber.d("downloadData ${download.id} onError ${throwable?.localizedMessage}")
        // The Error value and the throwable are not put into DownloadData; subscribers get only
        // the Download object plus the same placeholder timing values as the other state changes.
        super.onError(download, error, throwable)
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    override fun onQueued(download: Download, waitingOnNetwork: Boolean) {
        Timber.d("downloadData ${download.id} onQueued")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    /**
     * Only triggers a reload; the new list comes through getSavedVideosObservable, which
     * savedVideos and the control methods read.
     */
    fun reloadSavedVideos() {
        contentRepository.loadSavedVideos()
    }

    /**
     * Reads the current list synchronously by casting the repository's stream to BehaviorSubject,
     * so a stream of another type throws ClassCastException. An empty subject does nothing, first
     * throws NoSuchElementException for an unknown videoId, and a null requestId skips the call.
     */
    fun pauseDownload(videoId: Int) {
        (contentRepository.getSavedVideosObservable() as BehaviorSubject<List<VideoDataModel>>).value?.let { videoList ->
            videoList.first { it.videoId == videoId }.let { video ->
                video.requestId?.let { requestId ->
                    fetch.pause(requestId)
                        .asObservable()
                        .subscribe(PauseDownloadLogger)
                }
            }
        }
    }

    /**
     * Every new emission of the saved list is mapped again. The mapper reuses existing subjects,
     * so a screen that resubscribes keeps the same per-download streams.
     */
    val savedVideos: Observable<DownloadVideosList>
        get() = contentRepository.getSavedVideosObservable()
            .map(DownloadVideosMapper())

    /**
     * Same lookup rules as pauseDownload: no list means no action, an unknown id throws, and a
     * null requestId skips the resume.
     */
    fun resumeDownload(videoId: Int) {
        (contentRepository.getSavedVideosObservable() as BehaviorSubject<List<VideoDataModel>>).value?.let { videoList ->
            videoList.first { it.videoId == videoId }.let { video ->
                video.requestId?.let { requestId ->
                    fetch.resume(requestId)
                        .asObservable()
                        .subscribe(ResumeDownloadLogger)
                }
            }
        }
    }

    override fun onCompleted(download: Download) {
        Timber.d("downloadData ${download.id} onCompleted")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    /**
     * Same lookup rules as pauseDownload; only the fetch call and its logger differ.
     */
    fun retryDownload(videoId: Int) {
        (contentRepository.getSavedVideosObservable() as BehaviorSubject<List<VideoDataModel>>).value?.let { videoList ->
            videoList.first { it.videoId == videoId }.let { video ->
                video.requestId?.let { requestId ->
                    fetch.retry(requestId)
                        .asObservable()
                        .subscribe(RetryDownloadLogger)
                }
            }
        }
    }

    override fun onPaused(download: Download) {
        Timber.d("downloadData ${download.id} onPaused")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    /**
     * A null premium flag from the profile repository counts as disabled.
     */
    val isProfileEnabled: Boolean
        get() = profileRepository.getPremium() ?: false

    /**
     * Same lookup rules as pauseDownload, except that the repository entry is removed even when
     * requestId is null.
     */
    fun deleteDownload(videoId: Int) {
        (contentRepository.getSavedVideosObservable() as BehaviorSubject<List<VideoDataModel>>).value?.let { videoList ->
            videoList.first { it.videoId == videoId }.let { video ->
                video.requestId?.let { requestId ->
                    fetch.delete(requestId).asObservable().subscribe(DeleteDownloadLogger)
                }
                // Runs right after the delete request is subscribed, without waiting for its
                // result, so the video leaves the repository list even if the library delete
                // fails.
                contentRepository.removeVideo(video)
            }
        }
    }

    override fun onResumed(download: Download) {
        Timber.d("downloadData ${download.id} onResumed")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    /**
     * Cancel, remove and delete events keep the subject in the map and emit to it; nothing in this
     * class completes a subject or takes it out of downloadSubjects.
     */
    override fun onCancelled(download: Download) {
        Timber.d("downloadData ${download.id} onCancelled")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    override fun onRemoved(download: Download) {
        Timber.d("downloadData ${download.id} onRemoved")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    override fun onDeleted(download: Download) {
        Timber.d("downloadData ${download.id} onDeleted")
        if (downloadSubjects[download.id] == null) {
            downloadSubjects.put(download.id, BehaviorSubject.create<DownloadData>())
        }
        downloadSubjects[download.id]?.onNext(
            DownloadData(
                download.id,
                download,
                -1L,
                0L
            )
        )
    }

    /**
     * Inner class because it reads and fills the outer downloadSubjects and uses fetch.
     */
    private inner class DownloadVideosMapper : Function<List<VideoDataModel>, DownloadVideosList> {
        override fun apply(videoList: List<VideoDataModel>): DownloadVideosList {
            val downloadVideoList = ArrayList<DownloadVideosData>()
            for (video in videoList) {
                // requestId!! throws NullPointerException for any saved video without a request
                // id, which fails this mapping and the savedVideos stream.
                if (downloadSubjects[video.requestId!!] == null) {
                    downloadSubjects.put(video.requestId!!, BehaviorSubject.create<DownloadData>())
                    // The subject is stored before this asynchronous lookup returns, so until
                    // getDownload answers or a callback fires, subscribers see no value rather
                    // than a placeholder.
                    fetch.getDownload(video.requestId!!).asObservable().subscribe(Consumer<Download> { download ->
                        downloadSubjects[video.requestId!!]?.onNext(DownloadData(video.requestId!!, download, -1L, 0L))
                    })
                }
                // The entry holds the subject itself, not a snapshot, so later callbacks for this
                // requestId reach whoever subscribed through the entry.
                downloadVideoList.add(
                    DownloadVideosData(video.videoId, video.videoName, video.videoDescription, video.videoImageUrl, downloadSubjects[video.requestId!!])
                )
            }
            // The output order matches the repository's list order.
            return DownloadVideosList(downloadVideoList)
        }
    }

    companion object {

        /**
         * Logs only the message; the stack trace is not passed to Timber.
         */
        private object ErrorLogger : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                Timber.e(throwable.localizedMessage)
            }
        }

        private object ProfileLogger : Consumer<ApiResult<ProfileDataModel>> {
            override fun accept(profileResult: ApiResult<ProfileDataModel>) {
                Timber.d(profileResult.toString())
            }
        }

        /**
         * Only the fields copied here reach VideosList; the seventh field takes the series id when
         * videoSeriesInfo is present and null otherwise.
         */
        private object FavoritesMapper : Function<ApiResult<ProfileDataModel>, VideosList> {
            override fun apply(result: ApiResult<ProfileDataModel>): VideosList {
                val convertedData = ArrayList<VideosData>()

                Timber.d("Mapping profile favorite to Data...")

                // Favourites are copied only when the result has data and a non-null favourite
                // list; with data but a null list, the output is an empty list.
                result.data?.let { profile ->
                    profile.favorite?.let { favorites ->
                        for (favorite in favorites) {
                            val videoTile = VideosData(
                                favorite.videoId,
                                favorite.videoName,
                                favorite.videoDescription,
                                favorite.videoImageUrl,
                                favorite.videoLikedMe,
                                null,
                                favorite.videoSeriesInfo?.videoSeriesId
                            )
                            convertedData.add(videoTile)
                        }
                    }
                    VideosList(convertedData, false)
                }

                // hasData decides the outcome: a successful profile with two favourites gives a
                // VideosList of two tiles, and a failed one gives an empty list carrying
                // result.error.
                return if (result.hasData()) {
                    VideosList(convertedData)
                } else {
                    VideosList(networkError = result.error)
                }
            }
        }

        /**
         * This logger and the three below it record the status of the Download that the matching
         * fetch call returns, so they only report and change no state.
         */
        private object DeleteDownloadLogger : Consumer<Download> {
            override fun accept(download: Download) {
                Timber.i("deleteDownload: status ${download.status}")
            }
        }

        private object PauseDownloadLogger : Consumer<Download> {
            override fun accept(download: Download) {
                Timber.i("pauseDownload: status ${download.status}")
            }
        }

        private object ResumeDownloadLogger : Consumer<Download> {
            override fun accept(download: Download) {
                Timber.i("resumeDownload: status ${download.status}")
            }
        }

        private object RetryDownloadLogger : Consumer<Download> {
            override fun accept(download: Download) {
                Timber.i("retryDownload: status ${download.status}")
            }
        }
    }
}
