/*
 * A video player view built on JzvdStd that uses its own layout, separate control sets for normal,
 * list, tiny and fullscreen screens, and IMA SDK ads shown over the content. Clicking start on an
 * idle player starts the video and switches to fullscreen, which finds the ad container and
 * toolbar buttons in the fullscreen view; only then are ads requested. The AdsLoader callback
 * initializes an AdsManager, and its events pause and resume content through JZMediaManager and
 * the mContentPaused flag that the content progress provider reads. Like and download selection is
 * kept in the companion object, so every instance shows the same state, and it is reapplied
 * whenever buttons are looked up or the start image changes. Play and pause state goes to an
 * optional PlayerControls listener, and user actions and positions are reported through onEvent
 * and JZ_USER_EVENT with numeric codes.
 */
package ru.alnora.teremoktv.videoplayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import cn.jzvd.JZDataSource
import cn.jzvd.JZMediaManager
import cn.jzvd.JZUtils
import cn.jzvd.JzvdMgr
import cn.jzvd.JzvdStd

import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

import timber.log.Timber

import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.view.TopMenuItem

/**
 * Registered as the error listener on both the AdsLoader and each loaded AdsManager, and as the
 * event listener on each AdsManager, so errors from either stage reach onAdError.
 */
class TeremokVideoPlayer : JzvdStd, AdErrorEvent.AdErrorListener, AdEvent.AdEventListener {

    /**
     * Assigned in initAds; requestAds uses it without a check, so it depends on initAds having
     * reached this assignment.
     */
    private lateinit var mSdkFactory: ImaSdkFactory
    private var mAdsLoader: AdsLoader? = null
    private var mAdsManager: AdsManager? = null
    /**
     * True from CONTENT_PAUSE_REQUESTED until CONTENT_RESUME_REQUESTED or an ad error; while true
     * the content progress provider reports VIDEO_TIME_NOT_READY.
     */
    private var mContentPaused = false
    private var mAdPlaying = false

    /**
     * Stays null until startWindowFullscreen finds adUiContainer in the fullscreen view, and
     * requestAds does nothing while it is null.
     */
    private var mAdUiContainer: ViewGroup? = null
    /**
     * Bottom bar used only on normal and list screens; setUp shows it there and hides it in
     * fullscreen, and changeUiToComplete hides it.
     */
    private lateinit var notFullScreenContainer: ViewGroup
    /**
     * These three start as this view's own buttons, and startWindowFullscreen rebinds them to the
     * buttons inside the fullscreen view.
     */
    private var likeButton: TopMenuItem? = null
    private var downloadButton: TopMenuItem? = null
    private var subscriptionButton: ImageButton? = null

    /**
     * Once releaseOnPrepare sets it, it stays true for this instance, and every later onPrepared
     * releases the player instead of starting it.
     */
    private var shouldReleaseOnPrepare = false
    private var listener: PlayerControls? = null

    /**
     * Read only when start is clicked from CURRENT_STATE_NORMAL, so disableAds must be called
     * before that click to take effect.
     */
    private var adsEnabled = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The layout must contain layout_bottom_not_fullscreen, because init assigns it to a non-null
     * lateinit property.
     */
    override fun getLayoutId(): Int {
        return R.layout.teremok_player_layout
    }

    override fun init(context: Context?) {
        // super.init runs first, so the layout from getLayoutId is in place before the
        // findViewById calls below.
        super.init(context)
        // Both orientations are sensor landscape, so leaving fullscreen does not turn the screen
        // to portrait.
        FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        WIFI_TIP_DIALOG_SHOWED = true
        notFullScreenContainer = findViewById(R.id.layout_bottom_not_fullscreen)
        likeButton = findViewById<TopMenuItem>(R.id.playerLikeButton)
        // The buttons use this view as their click listener, so their clicks go through onClick
        // below.
        likeButton?.setOnClickListener(this)
        downloadButton = findViewById<TopMenuItem>(R.id.playerDownloadButton)
        downloadButton?.setOnClickListener(this)
        subscriptionButton = findViewById<ImageButton>(R.id.subscriptionButton)
        subscriptionButton?.setOnClickListener(this)

        // Ad setup errors are only logged, so the player still works without ads; if the loader
        // was not created, the ?. calls on mAdsLoader skip ad requests.
        try {
            initAds()
        } catch (e: Exception) {
            Timber.e(e, e.localizedMessage)
        }
        // Applies the shared companion selection to the buttons just found.
        updateLikeDownloadSelection()
    }

    companion object {
        /**
         * These live in the companion object, so one value is shared by every player instance,
         * including the fullscreen copy.
         */
        private var likeSelected = false
        private var downloadSelected = false
        /**
         * Completes every player tracked by JzvdMgr before it resets the list position and
         * releases the shared media player.
         */
        fun releaseAllVideos() {
            Timber.i("Teremok: releaseAllVideos")
            JzvdMgr.completeAll()
            JZMediaManager.instance().positionInList = -1
            JZMediaManager.instance().releaseMediaPlayer()
        }

    }

    /**
     * Returns silently before startWindowFullscreen has found the ad container. Otherwise it
     * builds a display container bound to that view and a request carrying the tag URL and a
     * progress provider. The loaded manager arrives later through the listener registered in
     * initAds.
     */
    private fun requestAds(adTagUrl: String) {
        if (mAdUiContainer == null) {
            Timber.d("mAdUiContainer is null")
            return
        }
        val adDisplayContainer = mSdkFactory.createAdDisplayContainer()
        adDisplayContainer.adContainer = mAdUiContainer
        val request = mSdkFactory.createAdsRequest()
        request.adTagUrl = adTagUrl
        request.adDisplayContainer = adDisplayContainer
        // For example, a current position of 12000 and a duration of 600000 give
        // VideoProgressUpdate(12000, 600000). While an ad has paused content, or duration is zero
        // or negative, VIDEO_TIME_NOT_READY is returned instead.
        request.contentProgressProvider = ContentProgressProvider {
            if (mContentPaused || this.duration <= 0) {
                VideoProgressUpdate.VIDEO_TIME_NOT_READY
            } else VideoProgressUpdate(
                JZMediaManager.getCurrentPosition().toLong(),
                duration
            )
        }
        // If initAds failed before creating the loader, no request is sent.
        mAdsLoader?.requestAds(request)
    }

    // Custom user action codes reported through onEvent
    private fun sendLikeEvent() {
        onEvent(89)
    }

    private fun sendDownloadEvent() {
        onEvent(90)
    }

    private fun sendSubscriptionEvent() {
        onEvent(88)
    }

    /**
     * Sets up the AdsLoader and its listeners. When the AdsManager is loaded it is initialized,
     * ads will not start until AdsManager.start() is called.
     */
    private fun initAds() {
        // Initialize the IMA SDK.
        mSdkFactory = ImaSdkFactory.getInstance()
        mAdsLoader = mSdkFactory.createAdsLoader(context)
        mAdsLoader?.addAdErrorListener(this)
        // On load, the manager is stored, this view is registered for its errors and events, and
        // init is called; its LOADED event then reaches onAdEvent, which calls start.
        mAdsLoader?.addAdsLoadedListener(object : AdsLoader.AdsLoadedListener {
            override fun onAdsManagerLoaded(adsManagerLoadedEvent: AdsManagerLoadedEvent) {
                mAdsManager = adsManagerLoadedEvent.adsManager
                mAdsManager?.apply {
                    addAdErrorListener(this@TeremokVideoPlayer)
                    addAdEventListener(this@TeremokVideoPlayer)
                    init()
                }
            }
        })
    }

    /**
     * The buttons are nullable, so a layout without them is skipped instead of failing.
     */
    private fun updateLikeDownloadSelection() {
        likeButton?.isSelected = likeSelected
        downloadButton?.isSelected = downloadSelected
    }

    fun disableAds() {
        adsEnabled = false
    }

    /**
     * Writes the shared companion state, so the new values also appear on other instances the next
     * time they refresh their buttons.
     */
    fun setLikeDownloadSelected(like: Boolean, download: Boolean) {
        likeSelected = like
        downloadSelected = download
        updateLikeDownloadSelection()
    }

    // The media player is released as soon as it is prepared instead of starting playback
    fun releaseOnPrepare() {
        shouldReleaseOnPrepare = true
    }

    /**
     * Normal and list screens keep only the fifth control visible and hide the not-fullscreen bar,
     * while fullscreen also shows the first and third; tiny screens match no branch and are left
     * unchanged.
     */
    override fun changeUiToComplete() {
        when (currentScreen) {
            SCREEN_WINDOW_NORMAL, SCREEN_WINDOW_LIST -> {
                setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
                updateStartImage()
                notFullScreenContainer.visibility = View.INVISIBLE

            }
            SCREEN_WINDOW_FULLSCREEN -> {
                setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
                updateStartImage()

            }
        }
    }

    //Used for hiding controls

    override fun changeUiToPauseClear() {
        // Normal and list screens hide all seven controls, and fullscreen keeps only the sixth;
        // tiny screens are left unchanged, and unlike changeUiToPauseShow this does not call
        // updateStartImage.
        when (currentScreen) {
            SCREEN_WINDOW_NORMAL, SCREEN_WINDOW_LIST -> setAllControlsVisiblity(
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE
            )
            SCREEN_WINDOW_FULLSCREEN -> setAllControlsVisiblity(
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE
            )
        }
    }

    /**
     * On normal and list screens all controls stay hidden even while paused; the else return skips
     * updateStartImage on any other screen.
     */
    override fun changeUiToPauseShow() {
        when (currentScreen) {
            SCREEN_WINDOW_NORMAL, SCREEN_WINDOW_LIST -> setAllControlsVisiblity(
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE
            )
            SCREEN_WINDOW_FULLSCREEN -> setAllControlsVisiblity(
                View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE
            )
            else -> return
        }
        updateStartImage()
    }

    //Used for hiding controls while playing

    override fun changeUiToPlayingClear() {
        // Same visibility pattern as changeUiToPauseClear, applied while playing.
        when (currentScreen) {
            SCREEN_WINDOW_NORMAL, SCREEN_WINDOW_LIST -> setAllControlsVisiblity(
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE
            )
            SCREEN_WINDOW_FULLSCREEN -> setAllControlsVisiblity(
                View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                View.INVISIBLE, View.VISIBLE, View.INVISIBLE
            )
        }
    }

    /**
     * Any ad error, from the request or from playback, clears the pause flag and restarts content,
     * so a failed ad falls back to the video.
     */
    override fun onAdError(adErrorEvent: AdErrorEvent?) {
        Timber.e("Ad Error: " + adErrorEvent?.error?.message)
        mContentPaused = false
        JZMediaManager.start()
    }

    /**
     * The usual sequence is LOADED, which starts ads, then CONTENT_PAUSE_REQUESTED, which pauses
     * content, then CONTENT_RESUME_REQUESTED, which restarts it, and finally ALL_ADS_COMPLETED,
     * which tears the manager down.
     */
    override fun onAdEvent(adEvent: AdEvent?) {
        Timber.d("Event: " + adEvent?.type)

        adEvent?.type?.let {
            when (it) {
                AdEventType.LOADED -> // AdEventType.LOADED will be fired when ads are ready to be played.
                    // AdsManager.start() begins ad playback.
                    mAdsManager?.start()
                AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    // AdEventType.CONTENT_PAUSE_REQUESTED is fired immediately before a video
                    // ad is played.
                    mContentPaused = true
                    // Failures while pausing are ignored, so the ad still plays and the flag stays
                    // set.
                    try {
                        if (JZMediaManager.isPlaying())
                            JZMediaManager.pause()
                    } catch (ex: Exception) {

                    }

                }
                AdEventType.CONTENT_RESUME_REQUESTED -> {
                    // AdEventType.CONTENT_RESUME_REQUESTED is fired when the ad is completed
                    // and you should start playing your content.
                    mContentPaused = false
                    JZMediaManager.start()
                }
                AdEventType.PAUSED -> {
                    // AdEventType.PAUSED will be fired when the ad is paused.
                    mAdPlaying = false
                }
                AdEventType.RESUMED ->
                    // AdEventType.RESUMED will be fired when the ad is resumed.
                    mAdPlaying = true
                // The manager is destroyed and dropped, so a later ad request gets a new one
                // through the loader's loaded listener.
                AdEventType.ALL_ADS_COMPLETED -> {
                    mAdsManager?.apply {
                        destroy()
                        mAdsManager = null
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Handles the quality popup, the start button and the three toolbar buttons; any other view
     * falls through to JzvdStd.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Builds a popup list with one TextView for each URL in the data source and shows it
            // under the clarity button.
            R.id.clarity -> {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.jz_layout_clarity, null)
                val clarityList = view as LinearLayout
                val listener =
                    View.OnClickListener { v ->
                        val index = v.tag as Int
                        changeUrl(index, currentPositionWhenPlaying)
                        clarity.text = jzDataSource.currentKey.toString()
                        for (j in 0 until clarityList.childCount) {
                            if (j == jzDataSource.currentUrlIndex) {
                                (clarityList.getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.seek_bar_background))
                            } else {
                                (clarityList.getChildAt(j) as TextView).setTextColor(resources.getColor(R.color.baseYellow))
                            }
                        }
                        if (clarityPopWindow != null && clarityPopWindow.isShowing) {
                            clarityPopWindow.dismiss()
                        }
                    }
                // Each item's index is used as its child position and its tag, and the item at
                // currentUrlIndex is highlighted.
                for (j in 0 until jzDataSource.urlsMap.size) {
                    val key = jzDataSource.getKeyFromDataSource(j)
                    val clarityItem = View.inflate(context, R.layout.jz_layout_clarity_item, null) as TextView
                    clarityItem.text = key
                    clarityItem.tag = j
                    clarityList.addView(clarityItem, j)
                    clarityItem.setOnClickListener(listener)
                    if (j == jzDataSource.currentUrlIndex) {
                        clarityItem.setTextColor(Color.parseColor("#fff85959"))
                    }
                }
                clarityPopWindow = PopupWindow(clarityList, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
                clarityPopWindow.setContentView(clarityList)
                clarityPopWindow.showAsDropDown(clarity)

                // measure(0, 0) measures with UNSPECIFIED specs to get the list's natural size.
                // For example, a 90x60 clarity button and a list 120 wide shift the popup by -30,
                // -20 and give it a width of 240.
                clarityList.measure(0, 0)
                val offsetX = clarity.measuredWidth / 3
                val offsetY = clarity.measuredHeight / 3
                clarityPopWindow.update(clarity, -offsetX, -offsetY, Math.round((clarityList.measuredWidth * 2).toFloat()), clarityList.measuredHeight)
            }
            R.id.start -> {
                Timber.d("onClick start [" + hashCode() + "] ")
                // Without a data source or a current URL, only a toast is shown and the state does
                // not change.
                if (jzDataSource == null || jzDataSource.urlsMap == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.currentUrl == null) {
                    Toast.makeText(context, resources.getString(R.string.no_url), Toast.LENGTH_SHORT).show()
                    return
                }
                // Ads are requested after startWindowFullscreen because that call sets
                // mAdUiContainer; requested earlier, requestAds would return without doing
                // anything.
                if (currentState == CURRENT_STATE_NORMAL) {
                    startVideo()
                    startWindowFullscreen()
                    onEvent(0)
                    if (adsEnabled) {
                        val adTagUrl = resources.getString(R.string.ad_tag_url5)
                        requestAds(adTagUrl)
                    }
                } else if (currentState == CURRENT_STATE_PLAYING) {
                    mAdPlaying = false
                    onEvent(3)
                    Timber.i("pauseVideo [" + hashCode() + "] ")
                    JZMediaManager.pause()
                    onStatePause()
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    mAdPlaying = true
                    onEvent(4)
                    JZMediaManager.start()
                    onStatePlaying()
                } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                    onEvent(2)
                    startVideo()
                }
            }
            R.id.playerLikeButton -> sendLikeEvent()
            R.id.playerDownloadButton -> sendDownloadEvent()
            R.id.subscriptionButton -> sendSubscriptionEvent()
            else -> super.onClick(v)
        }

    }

    override fun onClickUiToggle() {
        // When the bottom bar is hidden it is about to be shown, so the time, battery and quality
        // label are refreshed first.
        if (bottomContainer.visibility != View.VISIBLE) {
            setSystemTimeAndBattery()
            clarity.text = jzDataSource.currentKey.toString()
        }
        if (currentState == CURRENT_STATE_PREPARING) {
            changeUiToPreparing()
            if (bottomContainer.visibility != View.VISIBLE) {
                setSystemTimeAndBattery()
            }
        } else if (currentState == CURRENT_STATE_PLAYING) {
            // On the normal screen, taps while playing or paused change nothing; on other screens
            // they toggle controls based on whether the bottom bar is visible.
            if (currentScreen != SCREEN_WINDOW_NORMAL) {
                if (bottomContainer.visibility == View.VISIBLE) {
                    changeUiToPlayingClear()
                } else {
                    changeUiToPlayingShow()
                }
            }
        } else if (currentState == CURRENT_STATE_PAUSE) {
            if (currentScreen != SCREEN_WINDOW_NORMAL) {
                if (bottomContainer.visibility == View.VISIBLE) {
                    changeUiToPauseClear()
                } else {
                    changeUiToPauseShow()
                }
            }
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        // Tells the IMA SDK that content has finished playing.
        mAdsLoader?.contentComplete()
    }

    override fun onPrepared() {
        super.onPrepared()
        // When releaseOnPrepare was called, the prepared player is released at once; otherwise
        // playback is started here explicitly.
        if (shouldReleaseOnPrepare) {
            JZMediaManager.instance().releaseMediaPlayer()
        } else {
            JZMediaManager.start()
        }
    }

    override fun onProgress(progress: Int, current: Long, total: Long) {
        super.onProgress(progress, current, total)
        // A progress of 0 leaves the bottom bar at its previous value.
        if (progress != 0) bottomProgressBar.progress = progress
        // Reported only for the player that is currently playing and only when the data source has
        // URLs.
        if (JZ_USER_EVENT != null && isCurrentPlay && !jzDataSource.urlsMap.isEmpty()) {
            // Reports the current playback position
            JZ_USER_EVENT.onEvent(
                91,
                jzDataSource.currentUrl,
                currentScreen,
                current
            )
        }

    }

    override fun onStatePause() {
        super.onStatePause()
        // Keeps the external controls in step with the base pause handling.
        listener?.showPlayButton()
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        listener?.showPauseButton()
    }

    fun setListener(playerControls: PlayerControls) {
        listener = playerControls
    }

    /**
     * Picks the control set for the screen type. Fullscreen and normal/list rebind
     * currentTimeTextView, totalTimeTextView and progressBar to their own views, so the base
     * class's progress updates go to whichever bar is visible.
     */
    override fun setUp(jzDataSource: JZDataSource, screen: Int) {
        super.setUp(jzDataSource, screen)
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            fullscreenButton.setImageResource(R.drawable.ic_reduce_circle_xx)
            backButton.visibility = View.VISIBLE
            tinyBackImageView.visibility = View.INVISIBLE
            batteryTimeLayout.visibility = View.VISIBLE

            notFullScreenContainer.visibility = View.INVISIBLE

            currentTimeTextView = findViewById<TextView>(R.id.current)
            totalTimeTextView = findViewById<TextView>(R.id.total)
            progressBar = findViewById<SeekBar>(R.id.bottom_seek_progress)
            progressBar.setOnSeekBarChangeListener(this)

            // The quality button is shown only in fullscreen and only with more than one URL; with
            // one URL it is GONE, and with three it shows the current key.
            if (jzDataSource.urlsMap.size == 1) {
                clarity.visibility = View.GONE
            } else {
                clarity.text = jzDataSource.currentKey.toString()
                clarity.visibility = View.VISIBLE
            }
            val width = resources.getDimension(R.dimen.jz_start_button_w_h_fullscreen).toInt()
            changeStartButtonSize(width)
        } else if (currentScreen == SCREEN_WINDOW_NORMAL || currentScreen == SCREEN_WINDOW_LIST || currentScreen == SCREEN_WINDOW_TINY) {
            // The tiny screen hides every control and keeps only its back image; normal and list
            // switch to the not-fullscreen bar and hide the back button.
            if (currentScreen == SCREEN_WINDOW_TINY) {
                tinyBackImageView.visibility = View.VISIBLE
                setAllControlsVisiblity(
                    View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE,
                    View.INVISIBLE, View.INVISIBLE, View.INVISIBLE
                )
            } else {
                fullscreenButton.setImageResource(R.drawable.ic_expand)
                notFullScreenContainer.visibility = View.VISIBLE

                currentTimeTextView = findViewById<TextView>(R.id.currentNotFullScreen)
                totalTimeTextView = findViewById<TextView>(R.id.totalNotFullScreen)
                progressBar = findViewById<SeekBar>(R.id.seekProgressNotFullScreen)
                progressBar.setOnSeekBarChangeListener(this)

                backButton.visibility = View.GONE
                tinyBackImageView.visibility = View.INVISIBLE

                val width = resources.getDimension(R.dimen.jz_start_button_w_h_normal).toInt()
                changeStartButtonSize(width)
            }
            //батарейка и время
            batteryTimeLayout.visibility = View.GONE
            //кнопка переключения качества
            clarity.visibility = View.GONE
        }
        // Runs for every screen type, including those that match no branch above.
        setSystemTimeAndBattery()
    }

    override fun startWindowFullscreen() {
        super.startWindowFullscreen()
        Timber.d("startWindowFullscreen")

        var activityContainer =
            JZUtils.scanForActivity(context).findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)

        val id = R.id.jz_fullscreen_id
        // Looks up the view with jz_fullscreen_id in the activity content; if none is found, the
        // ad container and buttons become null and ad requests return early.
        var fullscreenPlayer = activityContainer.findViewById<View>(id)
        mAdUiContainer = fullscreenPlayer?.findViewById(R.id.adUiContainer)
        likeButton = fullscreenPlayer?.findViewById<TopMenuItem>(R.id.playerLikeButton)
        downloadButton = fullscreenPlayer?.findViewById<TopMenuItem>(R.id.playerDownloadButton)
        subscriptionButton = fullscreenPlayer?.findViewById<ImageButton>(R.id.subscriptionButton)
        updateLikeDownloadSelection()
    }

    override fun startWindowTiny() {
        super.startWindowTiny()
        Timber.d("startWindowTiny")
    }

    /**
     * Reapplies the like and download selection on every call, in addition to updating the start
     * image.
     */
    override fun updateStartImage() {
        Timber.d("updateStartImage $currentState")
        // Playing shows the pause icon, and auto-complete hides the start button but sets the play
        // icon. Error hides the button and the listener's play/pause control. Every other state
        // sets the play icon without changing the button's visibility.
        when (currentState) {
            CURRENT_STATE_PLAYING -> {
                startButton.visibility = VISIBLE
                startButton.setImageResource(R.drawable.ic_pause)
                replayTextView.visibility = INVISIBLE
                listener?.showPauseButton()
            }
            CURRENT_STATE_AUTO_COMPLETE -> {
                startButton.visibility = INVISIBLE
                startButton.setImageResource(R.drawable.ic_play)
                replayTextView.visibility = INVISIBLE
                listener?.showPlayButton()
            }
            CURRENT_STATE_ERROR -> {
                startButton.visibility = INVISIBLE
                replayTextView.visibility = INVISIBLE
                listener?.hidePlayPauseButton()
            }
            else -> {
                startButton.setImageResource(R.drawable.ic_play)
                replayTextView.visibility = INVISIBLE
                listener?.showPlayButton()
            }
        }
        updateLikeDownloadSelection()
    }

}
