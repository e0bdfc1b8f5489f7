package ru.alnora.teremoktv.jobs

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import cn.jzvd.JZMediaManager
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import ru.alnora.teremoktv.AppHost
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.call
import ru.alnora.teremoktv.home
import ru.alnora.teremoktv.listItem
import ru.alnora.teremoktv.listitem.ListItemSmallVideoView
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.fragments.VideoPlayerFragment
import ru.alnora.teremoktv.fragments.VideosFragment
import ru.alnora.teremoktv.runUntil
import ru.alnora.teremoktv.screen
import ru.alnora.teremoktv.tapItem

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    /** What the device's display does for the player's TextureView once it is drawn: hands it a surface. */
    private fun surfaceAppears() {
        runUntil { JZMediaManager.textureView?.isAttachedToWindow == true }
        JZMediaManager.textureView.surfaceTextureListener!!.onSurfaceTextureAvailable(SurfaceTexture(false), 320, 180)
    }

    @Test
    fun playsTheVideoReportsTheViewSwitchesToARecommendationAndGoesBack() {
        // Robolectric's media player stands in for the device's: the stream renders at once and plays a minute
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.backend.baseUrl() + "files/clip.mp4", HashMap<String, String>()),
                ShadowMediaPlayer.MediaInfo(60_000, 0).apply { scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) })
        val activity = host.home()
        activity.tapItem("Короткие мультфильмы")
        activity.tapItem("Звёздочка")
        runUntil { activity.screen is VideoPlayerFragment && activity.findViewById<TextView>(R.id.videoTitle).text == "Звёздочка" }
        assertEquals(host.backend.baseUrl() + "files/clip.mp4", JZMediaManager.instance().jzMediaInterface.jzDataSource.currentUrl)
        for (button in listOf(R.id.likeButton, R.id.downloadButton)) assertEquals(View.VISIBLE, activity.findViewById<View>(button).visibility)
        // like and download go to the backend and the download manager
        activity.findViewById<View>(R.id.likeButton).tap()
        runUntil { JSONObject(host.call("content/videos", """{"seriesId":14}""")).getJSONArray("items").getJSONObject(0).getBoolean("inFavorites") }
        activity.findViewById<View>(R.id.downloadButton).tap()
        runUntil { java.io.File(host.context.filesDir, "videos/video-107.mp4").length() > 0 }

        // the screen gives the player its surface, and after 15 s of playback the view is reported
        surfaceAppears()
        runUntil { JSONObject(host.call("profile/getProfile")).getJSONObject("statistic").getInt("viewedVideos") == 1 }

        // out of full screen, the recommendation (the series' other video) switches the video
        cn.jzvd.JzvdMgr.getSecondFloor()!!.findViewById<View>(R.id.back).performClick()
        activity.listItem { it is ListItemSmallVideoView }.findViewById<View>(R.id.list_item_container).tap()
        runUntil { activity.findViewById<TextView>(R.id.videoTitle).text == "Луна" }
        activity.onBackPressed()
        runUntil { activity.screen is VideosFragment }
    }
}
