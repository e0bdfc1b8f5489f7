/*
 * Drives a download row through its DownloadData subject and records what reaches its listener.
 * The init block installs a listener that logs opens as "open id" and actions as "action number".
 * It then binds item 101, a downloaded video, at position 0 to a BehaviorSubject. Each test pushes
 * DownloadData into that subject and then reads the row's text views, or taps its action button or
 * its container.
 */
package ru.alnora.teremoktv.listitem

import android.view.View
import android.widget.TextView
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2.download
import io.reactivex.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.alnora.teremoktv.R
import ru.alnora.teremoktv.adapter.ListItemListener
import ru.alnora.teremoktv.data.DownloadData
import ru.alnora.teremoktv.data.ListItemData
import ru.alnora.teremoktv.tap
import ru.alnora.teremoktv.themedContext

@RunWith(RobolectricTestRunner::class)
class ListItemDownloadViewTest {
    /**
     * JUnit makes a new instance for each test, so every test starts with its own row, subject and
     * event list.
     */
    private val row = ListItemDownloadView(themedContext())
    private val subject = BehaviorSubject.create<DownloadData>()
    private val events = mutableListOf<String>()

    init {
        row.listItemListener = object : ListItemListener {
            override fun onItemSelected(listItemData: ListItemData) { events += "open ${listItemData.id}" }
            override fun onItemAction(action: String, pos: Int) { events += "$action $pos" }
        }
        row.bind(ListItemData.Builder().setTitle("Зверята и мяч").setId(101).setSignalId("Video")
                .setPictureUrl("http://host/101.png").setIsDownloaded(true).setDownloadDataSubject(subject)
                .setType(ListItemData.DOWNLOAD_ITEM).build(), 0)
    }

    private fun text(id: Int) = row.findViewById<TextView>(id).text.toString()

    /**
     * Every call pushes the same 400 of 1000 and the same trailing -1 and 0, so only the status
     * differs between calls. removeAt throws if the tap logged nothing, which fails the test.
     */
    private fun actionAt(status: Status): String {
        subject.onNext(DownloadData(101, download(7, status, 400, 1000), -1, 0))
        row.findViewById<View>(R.id.itemActionButton).tap()
        return events.removeAt(events.lastIndex)
    }

    @Test
    fun progressEtaAndSpeedWhileDownloading() {
        // The 65_000 is expected as 1 min 5 s, since 65 seconds is one minute and five. The 2_500
        // is expected as 2.5 per second, so it is divided by 1000. The 400 of 1000 gives 40%.
        subject.onNext(DownloadData(101, download(7, Status.DOWNLOADING, 400, 1000), 65_000, 2_500))
        assertEquals("Загружается", text(R.id.status_TextView))
        assertEquals("40%", text(R.id.progress_TextView))
        assertEquals("1 мин 5 сек", text(R.id.remaining_TextView))
        assertEquals("2.5 КБ/с", text(R.id.downloadSpeedTextView))
    }

    @Test
    fun theActionFollowsTheStatus() {
        // The listener gets 101, the item's id, in the position argument, although the row was
        // bound at 0. QUEUED and DOWNLOADING both offer a pause.
        assertEquals("pause_saved_video 101", actionAt(Status.QUEUED))
        assertEquals("pause_saved_video 101", actionAt(Status.DOWNLOADING))
        assertEquals("resume_saved_video 101", actionAt(Status.PAUSED))
        assertEquals("retry_saved_video 101", actionAt(Status.FAILED))
        assertEquals("Ошибка загрузки", text(R.id.status_TextView))
    }

    @Test
    fun onlyACompletedVideoOpens() {
        subject.onNext(DownloadData(101, download(7, Status.DOWNLOADING, 400, 1000), -1, 0))
        // This tap must reach no listener: the last check finds only the later open in the events.
        row.findViewById<View>(R.id.list_item_container).tap()
        assertEquals("Видео не загружено. Повторите позднее.", ShadowToast.getTextOfLatestToast())
        subject.onNext(DownloadData(101, download(7, Status.COMPLETED, 1000, 1000), -1, 0))
        // Once COMPLETED, the action button is hidden entirely, not just disabled.
        assertEquals(View.GONE, row.findViewById<View>(R.id.itemActionButton).visibility)
        row.findViewById<View>(R.id.list_item_container).tap()
        assertEquals(listOf("open 101"), events)
    }
}
