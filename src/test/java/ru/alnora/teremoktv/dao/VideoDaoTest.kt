/*
 * Exercises the video DAO from DatabaseModule on a Robolectric database: inserts, a replacing
 * insert on a duplicate id, a full select and a delete by key.
 */
package ru.alnora.teremoktv.dao

import androidx.test.core.app.ApplicationProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.data.VideoDataModel
import ru.alnora.teremoktv.di.module.DatabaseModule

@RunWith(RobolectricTestRunner::class)
class VideoDaoTest {
    /**
     * Built per test instance, so each test starts with its own database.
     */
    private val dao = DatabaseModule().provideVideoDao(DatabaseModule().provideDatabase(ApplicationProvider.getApplicationContext()))

    /**
     * Runs the DAO call on an io thread and blocks until it finishes, which keeps the steps in
     * order.
     */
    private fun background(action: () -> Unit) = Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait()

    private fun all() = dao.allVideos.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun insertSelectAndDelete() {
        val video = VideoDataModel(101, "Зверята и мяч", "http://host/video-101.png", "Зверята находят мяч",
                null, null, null, null, null, null, null, "http://host/clip.mp4", 7)
        background { dao.insert(video) }
        background { dao.insert(VideoDataModel(videoId = 102, videoName = "Другой")) }
        // a second insert of the same id replaces the row
        background { dao.insert(video.copy(videoName = "Новое имя")) }
        // Sorted because the order of rows from the query is not relied on.
        val saved = all().sortedBy { it.videoId }
        // Three inserts but two rows, because the third insert reused id 101.
        assertEquals(listOf(101, 102), saved.map { it.videoId })
        assertEquals("Новое имя", saved[0].videoName)
        assertEquals("http://host/clip.mp4", saved[0].downloadLink)
        assertEquals(7, saved[0].requestId)

        // Only the id is set, yet the row for 101 is removed whatever its other fields hold.
        background { dao.delete(VideoDataModel(videoId = 101)) }
        assertEquals(listOf(102), all().map { it.videoId })
    }
}
