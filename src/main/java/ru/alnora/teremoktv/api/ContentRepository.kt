/*
 * Loads content from a remote service and saved videos from a local DAO, and pushes each result
 * into a BehaviorSubject that callers read or observe. Each network load subscribes on the io
 * scheduler, logs the outcome, converts it with toResult and emits it into the subject for that
 * kind of content. The get...Observable methods expose these subjects, so a new subscriber gets
 * the latest emitted value at once. Saved videos load once at construction and reload after each
 * insert or delete. loadVideos and loadVideoItem store their id so reloadVideos and
 * getCurrentVideoItemId can reuse it.
 */
package ru.alnora.teremoktv.api

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.alnora.teremoktv.common.ApiResult as Result
import ru.alnora.teremoktv.common.content.ContentService
import ru.alnora.teremoktv.dao.SectionDao
import ru.alnora.teremoktv.dao.SeriesDao
import ru.alnora.teremoktv.dao.VideoDao
import ru.alnora.teremoktv.data.VideoDataModel
import ru.alnora.teremoktv.data.content.ContentMainDataModel
import ru.alnora.teremoktv.data.content.ContentSearchData
import ru.alnora.teremoktv.data.content.ContentSearchDataModel
import ru.alnora.teremoktv.data.content.ContentSectionData
import ru.alnora.teremoktv.data.content.ContentSectionDataModel
import ru.alnora.teremoktv.data.content.ContentVideoItemData
import ru.alnora.teremoktv.data.content.ContentVideoItemDataModel
import ru.alnora.teremoktv.data.content.ContentVideosData
import ru.alnora.teremoktv.data.content.ContentVideosDataModel
import ru.alnora.teremoktv.schedulers.Schedulers
import ru.alnora.teremoktv.toResult
import timber.log.Timber

class ContentRepository(private val contentApiService: ContentService,
                        private val schedulers: Schedulers,
                        private val sectionDao: SectionDao,
                        private val seriesDao: SeriesDao,
                        private val savedVideosDao: VideoDao
) : RetryingApiService() {
    /**
     * Each subject holds only its latest value, so a screen that subscribes after a load still
     * gets that result. Getters that cast to BehaviorSubject rely on these initializers staying
     * BehaviorSubject.create().
     */
    private val mainSubject: Subject<Result<ContentMainDataModel>> = BehaviorSubject.create()
    private val sectionSubject: Subject<Result<ContentSectionDataModel>> = BehaviorSubject.create()
    private val catalogSubject: Subject<Result<ContentSectionDataModel>> = BehaviorSubject.create()
    private val videosSubject: Subject<Result<ContentVideosDataModel>> = BehaviorSubject.create()
    /**
     * Stays null until the first loadVideos call, and reloadVideos does nothing while it is null.
     */
    private var lastVideosSeriesId: Int? = null
    /**
     * Starts at 0 and is set by loadVideoItem before its request starts, so it holds the requested
     * id even if that request is still running or has failed.
     */
    private var currentVideoItemId = 0
    private val videoItemSubject: Subject<Result<ContentVideoItemDataModel>> = BehaviorSubject.create()
    private val searchSubject: Subject<Result<ContentSearchDataModel>> = BehaviorSubject.create()
    private val savedVideosSubject: Subject<List<VideoDataModel>> = BehaviorSubject.create()

    /**
     * Repeats the last videos request with the same series id.
     */
    fun reloadVideos() {
        lastVideosSeriesId?.let { loadVideos(it) }
    }

    fun getCurrentVideoItemId(): Int {
        return currentVideoItemId
    }

    /**
     * The returned Disposable lets the caller cancel the write. The saved-videos list is refreshed
     * only after the insert completes.
     */
    fun addVideo(video: VideoDataModel) : Disposable {
        return insertVideo(video)
    }


    /**
     * The outcome goes to sectionSubject, which getSectionObservable exposes.
     */
    fun loadSeries(sectionId: Int) {
        Timber.i("loadSeries $sectionId")
        // retry(5L, predicate) resubscribes at most five times, and only while retryWithDelay
        // returns true for the error. If the first call and all five retries fail, that makes six
        // attempts before the error reaches doOnError.
        contentApiService.sectionContent(ContentSectionData(sectionId))
                .retry(5L, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError(SeriesErrorLogger)
                .doOnNext(SeriesLogger)
                .toResult()
                .subscribe { sectionSubject.onNext(it) }
    }

    /**
     * A stateless singleton that every loadSeries call shares. The other logger objects below
     * follow the same pattern for their own load methods.
     */
    private object SeriesErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t.localizedMessage)
        }
    }

    private object SeriesLogger : Consumer<ContentSectionDataModel> {
        override fun accept(model: ContentSectionDataModel) {
            Timber.i(model.toString())
        }
    }

    fun removeVideo(video:VideoDataModel) : Disposable {
        return deleteVideo(video)
    }

    fun getVideos() : Result<ContentVideosDataModel>? {
       // Returns null until the first videos result has been emitted. It reads the current value
       // directly instead of subscribing.
       return (videosSubject as BehaviorSubject<Result<ContentVideosDataModel>>).value
    }

    fun loadVideos(seriesId: Int) {
        // Stored before the request starts, so reloadVideos uses this id even if the request
        // fails.
        lastVideosSeriesId = seriesId
        Timber.i("loadVideos $seriesId")
        contentApiService.videos(ContentVideosData(seriesId))
                .retry(5L, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError(VideosErrorLogger)
                .doOnNext(VideosLogger)
                .toResult()
                .subscribe { videosSubject.onNext(it) }
    }

    private object VideosErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t.localizedMessage)
        }
    }

    private object VideosLogger : Consumer<ContentVideosDataModel> {
        override fun accept(model: ContentVideosDataModel) {
            Timber.i(model.toString())
        }
    }

    fun getVideoItem() : Result<ContentVideoItemDataModel>? {
       // Returns null until loadVideoItem has emitted at least one result.
       return (videoItemSubject as BehaviorSubject<Result<ContentVideoItemDataModel>>).value
    }

    private fun insertVideo(video: VideoDataModel) : Disposable {
        // fromCallable runs the DAO insert on the io scheduler. After it completes,
        // loadSavedVideos re-reads the whole list instead of patching the cached one.
        return Observable.fromCallable { savedVideosDao.insert(video)  }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe {
                Timber.d("Inserted ${video.videoId} video from API to DB...")
                loadSavedVideos()
            }
    }

    fun loadVideoItem(videoItemId: Int) {
        currentVideoItemId = videoItemId
        Timber.i("loadVideoItem $videoItemId")
        // Unlike the other network loads, this request has no retry, so a single failure reaches
        // doOnError right away.
        contentApiService.videoItem(ContentVideoItemData(videoItemId))
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError(VideoItemErrorLogger)
                .doOnNext(VideoItemLogger)
                .toResult()
                .subscribe { videoItemSubject.onNext(it) }
    }

    private fun deleteVideo(video: VideoDataModel)  : Disposable {
        // This mirrors insertVideo: the delete runs on io, then the full saved list is reloaded
        // and emitted again.
        return Observable.fromCallable { savedVideosDao.delete(video)  }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.io())
            .subscribe {
                Timber.d("Deleted ${video.videoId} video from DB...")
                loadSavedVideos()
            }
    }

    private object VideoItemErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t.localizedMessage)
        }
    }

    private object VideoItemLogger : Consumer<ContentVideoItemDataModel> {
        override fun accept(model: ContentVideoItemDataModel) {
            Timber.i(model.toString())
        }
    }

    /**
     * The observable getters return the subjects as Observable, so callers can subscribe but
     * cannot emit.
     */
    fun getMainObservable(): Observable<Result<ContentMainDataModel>> {
        return mainSubject
    }

    fun getSectionObservable(): Observable<Result<ContentSectionDataModel>> {
        return sectionSubject
    }

    fun getCatalogObservable(): Observable<Result<ContentSectionDataModel>> {
        return catalogSubject
    }

    fun getVideosObservable(): Observable<Result<ContentVideosDataModel>> {
        return videosSubject
    }

    fun getVideoItemObservable(): Observable<Result<ContentVideoItemDataModel>> {
        return videoItemSubject
    }

    fun getSearchObservable(): Observable<Result<ContentSearchDataModel>> {
        return searchSubject
    }


    fun getSavedVideosObservable(): Observable<List<VideoDataModel>> {
        return savedVideosSubject
    }

    /**
     * Starts loading saved videos when the object is constructed. Kotlin runs property
     * initializers and init blocks in declaration order, so the subjects and DAOs above are
     * already set here.
     */
    init {
        loadSavedVideos()
    }

    fun loadSections() {
        Timber.i("loadSections")
        // The result goes to mainSubject, not sectionSubject, even though the method and its
        // loggers are named for sections.
        contentApiService.mainContent()
                .retry(5L, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError(SectionsErrorLogger)
                .doOnNext(SectionsLogger)
                .toResult()
                .subscribe { mainSubject.onNext(it) }
    }

    private object SectionsErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t.localizedMessage)
        }
    }

    private object SectionsLogger : Consumer<ContentMainDataModel> {
        override fun accept(model: ContentMainDataModel) {
            Timber.i(model.toString())
        }
    }

    fun loadSearch()  {
        Timber.i("loadSearchItems")
        // ContentSearchData is built with its default arguments, so every call sends the same
        // request.
        contentApiService.search(ContentSearchData())
            .retry(5L, this::retryWithDelay)
            .toObservable()
            .subscribeOn(schedulers.io())
            .doOnError(SearchErrorLogger)
            .doOnNext(SearchLogger)
            .toResult()
            .subscribe { searchSubject.onNext(it) }
    }

    fun loadCatalog() {
        Timber.i("loadCatalogItems")
        // Sends the same default ContentSearchData as loadSearch, but through catalog. The result
        // is a ContentSectionDataModel and goes to catalogSubject.
        contentApiService.catalog(ContentSearchData())
                .retry(5L, this::retryWithDelay)
                .toObservable()
                .subscribeOn(schedulers.io())
                .doOnError(CatalogErrorLogger)
                .doOnNext(CatalogLogger)
                .toResult()
                .subscribe { catalogSubject.onNext(it) }
    }

    private object SearchErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t.localizedMessage)
        }
    }

    private object SearchLogger : Consumer<ContentSearchDataModel> {
        override fun accept(model: ContentSearchDataModel) {
            Timber.i(model.toString())
        }
    }

    private object CatalogErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t.localizedMessage)
        }
    }

    private object CatalogLogger : Consumer<ContentSectionDataModel> {
        override fun accept(model: ContentSectionDataModel) {
            Timber.i(model.toString())
        }
    }

    fun loadSavedVideos() {
        // subscribeOn runs the DAO query on io, and observeOn delivers its results on the main
        // thread, so subscribers of savedVideosSubject receive them there. Each call adds a new
        // subscription whose results all flow into the same subject.
        savedVideosDao.getAllVideos()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .toObservable()
            .doOnNext(SavedVideosConsumer)
            .subscribe{savedVideosSubject.onNext(it)}

    }

    /**
     * Only logs how many saved videos were read. The list is passed on unchanged.
     */
    private object SavedVideosConsumer : Consumer<List<VideoDataModel>> {
        override fun accept(videos: List<VideoDataModel>) {
            Timber.d("Dispatching ${videos.size} saved videos from DB...")
        }
    }
}
