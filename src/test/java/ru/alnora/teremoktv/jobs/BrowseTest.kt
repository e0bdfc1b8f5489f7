/*
 * Tests browsing from the sections home. A series section leads to its series and then to videos,
 * another section goes straight to videos, and the catalog and search each lead to a series'
 * videos. The last test checks the like and save buttons in a video list and the alert shown once
 * signed out. Screens are identified by the fragment on top and by titles shown in the container.
 */
package ru.alnora.teremoktv.jobs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.AppHost
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.call
import ru.alnora.teremoktv.home
import ru.alnora.teremoktv.fragments.CatalogFragment
import ru.alnora.teremoktv.fragments.SearchFragment
import ru.alnora.teremoktv.fragments.SeriesFragment
import ru.alnora.teremoktv.fragments.VideosFragment
import ru.alnora.teremoktv.listItem
import ru.alnora.teremoktv.listitem.ListItemSearchView
import ru.alnora.teremoktv.runUntil
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.screen
import ru.alnora.teremoktv.shownTexts
import ru.alnora.teremoktv.tapItem
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * Created per test and stopped in stop.
     */
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aSeriesSectionOpensItsSeriesAndASeriesItsVideos() {
        val activity = host.home()
        // the sections' animations were fetched into the cache
        assertEquals(true, File(host.context.cacheDir, "section.json").exists())
        activity.tapItem("Мультсериалы")
        // A series-type section lists series before any videos.
        runUntil { activity.screen is SeriesFragment && "Весёлые зверята" in shownTexts(activity.findViewById(R.id.container)) }
        activity.tapItem("Весёлые зверята")
        runUntil { activity.screen is VideosFragment && "Зверята и мяч" in shownTexts(activity.findViewById(R.id.container)) }
    }

    @Test
    fun anotherSectionOpensItsVideos() {
        val activity = host.home()
        activity.tapItem("Короткие мультфильмы")
        // A section of short films goes straight to the videos screen.
        runUntil { activity.screen is VideosFragment && "Звёздочка" in shownTexts(activity.findViewById(R.id.container)) }
    }

    @Test
    fun theCatalogOpensASeriesVideos() {
        val activity = host.home()
        // The box item of the top menu opens the catalog.
        activity.topMenu.itemBox.tap()
        runUntil { activity.screen is CatalogFragment && "Лесные истории" in shownTexts(activity.findViewById(R.id.container)) }
        activity.tapItem("Лесные истории")
        runUntil { activity.screen is VideosFragment && "Ёжик и гриб" in shownTexts(activity.findViewById(R.id.container)) }
    }

    @Test
    fun searchOpensASeriesVideos() {
        val activity = host.home()
        activity.topMenu.itemSearch.tap()
        runUntil { activity.screen is SearchFragment }
        // the first result is the first series
        activity.listItem { it is ListItemSearchView }.findViewById<android.view.View>(R.id.list_item_container).tap()
        runUntil { activity.screen is VideosFragment && "Зверята и мяч" in shownTexts(activity.findViewById(R.id.container)) }
    }

    @Test
    fun theVideoListLikesAndSaves() {
        val activity = host.home()
        activity.tapItem("Короткие мультфильмы")
        // Passing a view id taps that control inside the row instead of the row itself.
        activity.tapItem("Звёздочка", R.id.itemLikeButton)
        // Звёздочка is the first item of series 14; its inFavorites flag turns true on the backend
        // after the like.
        runUntil { org.json.JSONObject(host.call("content/videos", """{"seriesId":14}""")).getJSONArray("items").getJSONObject(0).getBoolean("inFavorites") }

        activity.tapItem("Луна", R.id.itemSaveButton)
        // Saved videos land under files/videos, named by video id; Луна is 108.
        val saved = java.io.File(host.context.filesDir, "videos/video-108.mp4")
        // The like item's badge becomes visible once something has been saved.
        runUntil { saved.length() > 0 && activity.topMenu.itemLike.badge.visibility == android.view.View.VISIBLE }

        // signed out, the list asks to sign in instead
        activity.tokenAuthenticationInterceptor.logout()
        activity.tapItem("Звёздочка", R.id.itemLikeButton)
        // After the local logout, the same like tap opens an alert dialog.
        runUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    }
}
