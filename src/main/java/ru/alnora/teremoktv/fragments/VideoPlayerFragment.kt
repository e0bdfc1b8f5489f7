/*
 * Plays one video at a time from the current-video view model and lists recommended videos in a
 * horizontal row below the player. onCreate builds the view model, and onCreateView then
 * subscribes to its loading, recommendations and current-video streams. Each emission with a new
 * video id builds a JZDataSource, sets up the player and starts playback. The flags liked,
 * downloaded and viewRecorded belong to the current video; updatePlayerButtons copies the first
 * two into the fragment's buttons and the player overlay. Player events, button clicks and the
 * back, pause and select paths all end by releasing the global Jzvd playback.
 */
package ru.alnora.teremoktv.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaManager
import cn.jzvd.JZUserAction
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.squareup.picasso.Picasso
import timber.log.Timber
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemAdapter
import ru.alnora.teremoktv.adapter.ListItemListener
import ru.alnora.teremoktv.data.CurrentVideoInfo
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.dialog.InfoDialogs
import ru.alnora.teremoktv.dismissSafely
import ru.alnora.teremoktv.ifBothNotNull
import ru.alnora.teremoktv.videoplayer.PlayerControls
import ru.alnora.teremoktv.videoplayer.TeremokMediaInterface
import ru.alnora.teremoktv.videoplayer.TeremokVideoPlayer
import ru.alnora.teremoktv.view.TopMenuItem
import ru.alnora.teremoktv.viewmodel.CurrentVideoViewModel as VideoPlayerViewModel
import ru.alnora.teremoktv.viewmodel.FavoriteAndDownloadViewModel
import ru.alnora.teremoktv.viewmodel.ScreenNames

/**
 * One instance acts as the player's user-action sink, control listener, dialog callback and list
 * item listener, so the player, adapter and dialogs all call back into it.
 */
class VideoPlayerFragment: BaseFragment(), JZUserAction,
        BackPressHandler,  InfoDialogs.DialogCallback, PlayerControls, ListItemListener {

    @BindView(R.id.video_player)
    lateinit var videoPlayer: JzvdStd

    @BindView(R.id.itemPlayPauseButton)
    lateinit var itemPlayPauseButton: TopMenuItem

    @BindView(R.id.videoTitle)
    lateinit var videoTitle: TextView

    @BindView(R.id.likeButton)
    lateinit var itemLikeButton: TopMenuItem

    @BindView(R.id.downloadButton)
    lateinit var itemDownloadButton: TopMenuItem

    @BindView(R.id.items_recycler_view)
    lateinit var recyclerView: RecyclerView

    override val layoutId: Int = R.layout.fragment_video_player

    /**
     * The recommendations subscription clears and refills this list in place, then notifies the
     * adapter that was built from it.
     */
    private val items: MutableList<ListItemData> = arrayListOf()
    private val adapter = ListItemAdapter(items, this)
    lateinit var videoPlayerViewModel: VideoPlayerViewModel
    /**
     * Must be set before onCreate runs, because onCreate and onItemAction read it to obtain view
     * models.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reset to false each time a new source is set up, so each video can report a view once.
     */
    var viewRecorded = false
    var liked = false
    var downloaded = false
    private var currentVideo: CurrentVideoInfo? = null
    private var alertDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Bound views such as recyclerView are used right after this call, so inflation has to
            // happen first.
            val currentView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
            // Registers this fragment through a static Jzvd call, so onEvent receives user-action
            // events from the player.
            Jzvd.setJzUserAction(this)

            // Every subscription goes through addDisposable, so disposeAll in the back handlers
            // ends all of them together.
            val loadingSubscription = videoPlayerViewModel.getLoading().subscribe{
                loadingCallback.onDataLoading(it)
            }
            addDisposable(loadingSubscription)

        val currentRecommendationsSubscription = videoPlayerViewModel.observeRecommendations().subscribe{
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        }
        addDisposable(currentRecommendationsSubscription)

        val currentVideoSubscription = videoPlayerViewModel.observeCurrentVideo().subscribe {
            // Repeat emissions for the same video do not restart playback. On the first emission
            // with id 5, currentVideo is null, null != 5, and the video is set up. If both ids are
            // null, they compare equal and the emission is ignored.
            if(currentVideo?.videoId != it.videoId) {
                currentVideo = it
                it.videoImageUrl?.let {
                    Picasso.get()
                            .load(it)
                            .fit()
                            .placeholder(R.drawable.ic_novifi)
                            .into(videoPlayer.thumbImageView)
                }

                it.videoName?.let { name ->
                    videoTitle.text = name
                }
                // liked changes only when the value is non-null and otherwise keeps its previous
                // value, while downloaded treats a null videoSavedMe as false.
                it.videoLikedMe?.let {  likedMe ->
                    liked = likedMe
                }
                Timber.d("temp: downloaded: $downloaded")
                downloaded = it.videoSavedMe == true
                Timber.d("temp: new downloaded: $downloaded")
                updatePlayerButtons()
                // A non-empty saved file takes precedence and becomes a single entry under the key
                // "saved". Otherwise each stream that has both a quality and a URL is added in
                // list order. A repeated quality overwrites the earlier URL but keeps the first
                // position, and null streams leave source null.
                val source: JZDataSource? = if(it.videoSavedFile.isNullOrEmpty().not()) {
                    it.videoSavedFile?.let { savedFile ->
                        JZDataSource(LinkedHashMap<String, String>().apply {
                            put("saved", savedFile)
                        })
                    }
                } else {
                    it.videoQualityStreams?.let { streams ->
                        val streamsMap = LinkedHashMap<String, String>()
                        streams.forEach { streamModel ->
                            ifBothNotNull(streamModel.streamQuality, streamModel.streamUrl) { streamQuality: String, streamUrl: String ->
                                streamsMap[streamQuality] = streamUrl
                            }
                        }
                        // An empty or fully filtered stream list still gives a non-null source
                        // with an empty map, so setUp and the start click below still run.
                        JZDataSource(streamsMap)
                    }
                }
                ifBothNotNull(source, it.videoName) { dataSource: JZDataSource, videoName: String ->
                    dataSource.title = videoName
                }
                // The cast requires the layout's video_player view to be a TeremokVideoPlayer and
                // throws ClassCastException otherwise; the same applies to every later cast.
                with(videoPlayer as TeremokVideoPlayer) {
                    disableAds()
                    setListener(this@VideoPlayerFragment)
                }
                if (source != null) {
                    // setUp comes before the start click, which begins playback automatically, and
                    // viewRecorded is reset for the new source in between.
                    videoPlayer.setUp(source, JzvdStd.SCREEN_WINDOW_NORMAL)
                    viewRecorded = false
                    videoPlayer.startButton.performClick()
                }
            }
        }

        addDisposable(currentVideoSubscription)

        return currentView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment through the factory, and it must exist before
        // onCreateView subscribes to it.
        videoPlayerViewModel = ViewModelProviders.of(this, viewModelFactory).get(VideoPlayerViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onItemAction(signalId: String, id: Int) {
        // The download rows shown without recommendations act as on the downloads screen.
        val downloads = ViewModelProviders.of(this, viewModelFactory)[FavoriteAndDownloadViewModel::class.java]
        when (signalId) {
            "delete_saved_video" -> downloads.deleteDownload(id)
            "retry_saved_video" -> downloads.retryDownload(id)
            "resume_saved_video" -> downloads.resumeDownload(id)
            "pause_saved_video" -> downloads.pauseDownload(id)
        }
    }

    /**
     * Releases this player and all others first, so the next current-video emission sets up on an
     * idle player.
     */
    override fun onItemSelected(item: ListItemData) {
        videoPlayer.release()
        Jzvd.releaseAllVideos()
        videoPlayerViewModel.selectVideo(item.id)
    }

    override fun hidePlayPauseButton() {
        itemPlayPauseButton.visibility = View.INVISIBLE
    }

    /**
     * Also refreshes the like and download state each time playback stops.
     */
    override fun showPlayButton() {
        updatePlayerButtons()
        itemPlayPauseButton.visibility = View.VISIBLE
        itemPlayPauseButton.setImageResources(R.drawable.ic_play)
    }

    override fun onLeftClick() {
        TODO("not implemented")
    }

    override fun showPauseButton() {
        itemPlayPauseButton.visibility = View.VISIBLE
        itemPlayPauseButton.setImageResources(R.drawable.ic_pause)
    }

    override fun onRightClick() {
        TODO("not implemented")
    }

    /**
     * Called from the authorization dialog: the dialog is closed, then the player is left.
     */
    override fun onMainClick() {
        alertDialog?.dismissSafely()
        exitPlayer()
    }

    /**
     * Releases playback before changing screens, so no audio continues after the switch.
     */
    fun exitPlayer() {
        videoPlayer.release()
        Jzvd.backPress()
        Jzvd.releaseAllVideos()
        changeCallback.onFragmentChanged(ScreenNames.screenNames[12])
    }

    /**
     * Cleanup exceptions are logged and swallowed, and false is returned in every case.
     */
    override fun onBackPressed(): Boolean {
        Timber.d("onBackPressed")
        try {
            disposeAll()
            Jzvd.backPress()
            Jzvd.releaseAllVideos()
            (videoPlayer as TeremokVideoPlayer).disableAds()
            (videoPlayer as TeremokVideoPlayer).releaseOnPrepare()
        } catch (e: Exception) {
            Timber.e(e, "${e.localizedMessage}")
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @OnClick
    fun onBackClick() {
        // This repeats the onBackPressed cleanup, and back navigation happens even if cleanup throws.
        try {
            disposeAll()
            Jzvd.backPress()
            Jzvd.releaseAllVideos()
            (videoPlayer as TeremokVideoPlayer).disableAds()
            (videoPlayer as TeremokVideoPlayer).releaseOnPrepare()
        } catch (e: Exception) {
            Timber.e(e, "${e.localizedMessage}")
        }
        activity?.onBackPressed()
    }

    /**
     * Types other than the four below are ignored. Types 89 and 90 go through
     * onPlayerButtonClicked, so the player's own controls share the login check and the toggle
     * logic.
     */
    override fun onEvent(type: Int, url: Any?, screen: Int, vararg objects: Any?) {
        when(type) {
            91 -> {
                // viewRecorded limits viewVideo to one call per source, made once the first
                // argument passes 15000. It is reset only when a new source is set up.
                if(viewRecorded.not()&&(objects[0] as Long)>15000) {
                    viewRecorded = true
                    // The result of viewVideo is only logged.
                    videoPlayerViewModel.viewVideo(0, objects[0] as Long).subscribe {
                        Timber.d("viewVideo: $it")
                    }
                }
            }
            88 -> {
                exitPlayer()
            }

            90 -> {
                onPlayerButtonClicked(itemDownloadButton)
            }

            89 -> {
                onPlayerButtonClicked(itemLikeButton)
            }
        }
    }

    /**
     * Keeps the fragment's buttons and the player's overlay buttons in the same selected state.
     */
    private fun updatePlayerButtons() {
        itemLikeButton.isSelected = liked
        itemDownloadButton.isSelected = downloaded
        (videoPlayer as TeremokVideoPlayer).setLikeDownloadSelected(liked, downloaded)
    }

    @OnClick
    fun onItemFullScreenButtonClick() {
        // Forwarding to the player's own buttons reuses its internal fullscreen and play/pause
        // handling.
        videoPlayer.fullscreenButton.performClick()
    }

    @OnClick
    fun onItemPlayPauseButtonClick() {
        videoPlayer.startButton.performClick()
    }

    /**
     * Only signed-in users get through. A like flips the flag and the button at once, so with
     * liked false it becomes true and toggleLike(videoId) is sent. A download runs only while
     * downloaded is false. A second download tap or an unknown view id returns before
     * updatePlayerButtons.
     */
    @OnClick
    fun onPlayerButtonClicked(view: View) {
        if(videoPlayerViewModel.isAuthenticated()) {
            when (view.id) {
                R.id.likeButton -> {
                    liked = liked.not()
                    itemLikeButton.isSelected = liked
                    currentVideo?.let { videoInfo ->
                        videoInfo.videoId?.let { videoId ->
                            videoPlayerViewModel.toggleLike(videoId)
                        }
                        analyticsCallback.sendLikeEvent(videoInfo.videoId.toString(), videoInfo.videoName.toString())
                    }
                }
                R.id.downloadButton -> {
                    if (downloaded.not()) {
                        currentVideo?.let { videoInfo ->
                            videoInfo.videoId?.let { videoId ->
                                videoPlayerViewModel.downloadVideo(videoId)
                                // The hosting activity is told through
                                // onItemAction("downloadBadge", 1) only when it implements
                                // ListItemListener.
                                if(activity is ListItemListener) {
                                    (activity  as ListItemListener).onItemAction("downloadBadge", 1)
                                }
                            }
                            analyticsCallback.sendDownloadEvent(videoInfo.videoId.toString(), videoInfo.videoName.toString())
                            // This is set even when videoId is null and nothing was downloaded.
                            downloaded = true
                        }
                    } else {
                        return
                    }
                }
                else -> return
            }
            updatePlayerButtons()
        } else {
            // The dialog is kept so onMainClick can dismiss it, and no dialog appears when the
            // fragment has no context.
            context?.let { ctx ->
                alertDialog = InfoDialogs.showLongTextDialog(
                        ctx = ctx,
                        title = "Необходимо авторизоваться!",
                        callback = this,
                        buttonText = "Авторизоваться",
                        textId = R.string.not_autorized_dialog_text
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val mediaManager = JZMediaManager.instance().jzMediaInterface
        if(mediaManager != null && mediaManager is TeremokMediaInterface) {
            val teremokManager = mediaManager
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback is released whenever the fragment pauses, and failures are logged instead of
        // thrown.
        try {
            videoPlayer.release()
            Jzvd.releaseAllVideos()
        } catch (e: Exception) {
            Timber.e(e, "onPause: ${e.localizedMessage}")
        }
    }
}
