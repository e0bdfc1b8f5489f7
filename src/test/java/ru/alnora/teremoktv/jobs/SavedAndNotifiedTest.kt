/*
 * Runs end-to-end tests of the saved-videos screen, achievements, push messages and offline mode,
 * each through MainActivity against AppHost's backend. Network loss is simulated by clearing the
 * shadow ConnectivityManager's active network, with a CONNECTIVITY_ACTION broadcast where the app
 * has to notice. A backend outage is simulated by stopping the backend and restarting it on the
 * same port. Downloads are followed through the status text of their row, and notifications
 * through the one posted under id 200.
 */
package ru.alnora.teremoktv.jobs

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.alnora.teremoktv.AppHost
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.activities.MainActivity
import ru.alnora.teremoktv.call
import ru.alnora.teremoktv.dialogTexts
import ru.alnora.teremoktv.findShown
import ru.alnora.teremoktv.home
import ru.alnora.teremoktv.sectionsHome
import ru.alnora.teremoktv.fragments.AchievementsFragment
import ru.alnora.teremoktv.fragments.FavoriteAndDownloadFragment
import ru.alnora.teremoktv.fragments.VideoPlayerFragment
import ru.alnora.teremoktv.listItem
import ru.alnora.teremoktv.listitem.ListItemDownloadView
import ru.alnora.teremoktv.listitem.ListItemSmallVideoView
import ru.alnora.teremoktv.runUntil
import ru.alnora.teremoktv.service.NotificationsService
import ru.alnora.teremoktv.screen
import ru.alnora.teremoktv.shownTexts
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.tapItem
import java.io.File
import java.net.URI

/** Favourites and downloads, achievements, push messages and the offline mode, each from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SavedAndNotifiedTest {
    /**
     * Created per test and stopped in stop.
     */
    private val host = AppHost()
    private val manager = host.context.getSystemService(ConnectivityManager::class.java)
    /**
     * The original network is captured before any test clears it, so it can be restored later.
     */
    private val network = manager.activeNetworkInfo
    private val connectivity = shadowOf(manager)

    @After
    fun stop() = host.stop()

    /**
     * Texts shown in the fragment container, the area the screen checks read.
     */
    private fun MainActivity.texts() = shownTexts(findViewById(R.id.container))

    /** The download row showing [status], and its control [id]. */
    private fun MainActivity.download(status: String, id: Int = R.id.itemActionButton) =
            listItem { it is TextView && it.id == R.id.status_TextView && it.text.toString() == status }.findViewById<View>(id)

    @Test
    fun favouritesAndDownloadsPauseResumeRetryAndDelete() {
        // Favourite 105 is seeded before the app starts.
        val activity = host.home { host.call("actions/favVideo", """{"id":105}""") }
        activity.tapItem("Короткие мультфильмы")
        // without a network the download waits for one
        connectivity.setActiveNetworkInfo(null)
        // Saved while offline, so the download stays waiting.
        activity.tapItem("Луна", R.id.itemSaveButton)
        // The like item opens the favourites and downloads screen.
        activity.topMenu.itemLike.tap()
        val favourite = activity.listItem { it is ListItemSmallVideoView }
        // Tapping the waiting row's action pauses it.
        activity.download("Ожидание").tap()
        // back online with the server down, the resumed download fails; retried, it completes
        activity.download("Пауза").also { connectivity.setActiveNetworkInfo(network); host.backend.stop() }.tap()
        // The backend restarts on its old port so the saved URLs still point to it, and then the
        // retry succeeds.
        activity.download("Ошибка загрузки").also { host.backend.start(URI(host.backend.baseUrl()).port) }.tap()
        val saved = File(host.context.filesDir, "videos/video-108.mp4")
        // complete, the row shows no status
        runUntil { saved.length() > 0 && findShown(activity.findViewById(R.id.container)) { it.id == R.id.status_TextView } == null }

        // a favourite opens with premium only
        favourite.findViewById<View>(R.id.list_item_container).tap()
        // For this account, opening the favourite is refused with a premium dialog.
        runUntil { "Премиум доступ" in dialogTexts() }

        // Delete asks for confirmation, and the positive button removes both the file and the row.
        activity.listItem { it is ListItemDownloadView }.findViewById<View>(R.id.itemDeleteButton).tap()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        runUntil { !saved.exists() && findShown(activity.findViewById(R.id.container)) { it is ListItemDownloadView } == null }
    }

    @Test
    fun achievementsListTheCurrentChildsAwards() {
        // a view on another device of the family meets the backend's first rule
        val activity = host.home { host.call("actions/viewVideo", """{"id":101,"currentPosition":16000}""") }
        // Opens the achievements screen from the top menu.
        activity.topMenu.itemAchive.tap()
        runUntil { activity.screen is AchievementsFragment && "Награды ребенка Маша" in activity.texts() }
        // The three award titles expected in the child's list.
        assertTrue(activity.texts().containsAll(listOf("Первый мультик", "Посмотреть мультик", "Любимые мультики")))
    }

    /** A message from the push service, as it reaches the app's messaging service. */
    private fun push(type: String, notification: String) = Robolectric.buildService(NotificationsService::class.java,
            Intent().putExtra("type", type).putExtra("notification", notification)).create().startCommand(0, 1)

    @Test
    fun pushTokenAtStartAwardsInFrontAndBehindAndTheNewestVideoOpensThePlayer() {
        // Signed in without host.home so that the launch controller is kept for pausing and
        // stopping the activity.
        host.signedIn()
        val app = host.launch().also { it.get().sectionsHome() }
        // The backend has received exactly one push token, equal to the Firebase instance token.
        runUntil { host.backend.pushTokens() == listOf(FirebaseInstanceId.getInstance().token) }
        val picture = host.backend.baseUrl() + "files/achievement-1.png"

        // In the foreground, an achievement push opens an image dialog.
        push("new_achivments", """{"body":"Первый мультик","img":"$picture"}""")
        // the image dialog shows the message and the award's button
        runUntil { dialogTexts().containsAll(listOf("Первый мультик", "Просмотр")) }

        // with the app in the background, pushes become system notifications; a new one replaces the last
        app.pause().stop()
        // Notifications are posted while the activity is stopped.
        val notifications = shadowOf(host.context.getSystemService(NotificationManager::class.java))
        // Reads the text of the notification with id 200, or null.
        fun shown() = notifications.getNotification(200)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
        push("new_achivments", """{"body":"Любимые мультики","img":"$picture"}""")
        runUntil { shown() == "Любимые мультики" }
        push("new_video", """{"title":"Новый мультик","body":"Звёздочка","videoId":"107","img":"$picture"}""")
        runUntil { shown() == "Звёздочка" }
        push("new_video", """{"title":"Новый мультик","body":"Луна","videoId":"108","img":"$picture"}""")
        // Each push reuses id 200, so only the latest text is left.
        runUntil { shown() == "Луна" }
        // The intent that tapping the notification would deliver.
        val tap = shadowOf(notifications.getNotification(200).contentIntent).savedIntent
        // A fresh MainActivity started with that intent opens the player on the last pushed video,
        // 108 "Луна".
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        runUntil { opened.screen is VideoPlayerFragment && opened.findViewById<TextView>(R.id.videoTitle).text == "Луна" }
    }

    @Test
    fun offlineOnlySavedVideosOpenUntilTheNetworkIsBack() {
        val activity = host.home()
        // Remembered so the backend can come back on the same address.
        val port = URI(host.backend.baseUrl()).port
        host.backend.stop()
        connectivity.setActiveNetworkInfo(null)
        // The broadcast is what announces the connectivity change to the app's receivers.
        host.context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Offline, a retry dialog is shown and the catalog item is hidden.
        runUntil { dialogTexts().any { it.startsWith("Попробуйте ещё раз") } && !activity.topMenu.itemBox.isShown }
        ShadowDialog.getLatestDialog().dismiss()
        // The central logo opens the saved-videos screen while offline.
        activity.findViewById<View>(R.id.menuCentralLogo).tap()
        runUntil { activity.screen is FavoriteAndDownloadFragment }

        host.backend.start(port)
        connectivity.setActiveNetworkInfo(network)
        // With the backend and network back, the broadcast lets the app show its online menu items
        // again.
        host.context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        runUntil { activity.topMenu.itemBox.isShown && activity.topMenu.itemLike.isShown }
    }
}
