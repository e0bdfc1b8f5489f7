/*
 * Runs the current-video view model against the in-process Backend, which is stopped after each
 * test. The first test loads video 101 and expects it to play from the server's stream with no
 * saved file. It then saves the video, polls the fetch download until it is COMPLETED, and expects
 * a new view model to report the saved file. The second test checks the recommendations, and their
 * fallback to the saved videos when there are none.
 */
package ru.alnora.teremoktv.viewmodel

import com.tonyodev.fetch2.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.Backend
import ru.alnora.teremoktv.await
import ru.alnora.teremoktv.data.VideoDataModel
import ru.alnora.teremoktv.schedulers.AppSchedulers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CurrentVideoViewModelTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    private fun viewModel() = CurrentVideoViewModelFactory.newInstance(backend.videoUseCase(), backend.videosPresenter(), AppSchedulers.INSTANCE)

    @Test
    fun playsTheStreamsUntilTheDownloadIsCompletedThenTheSavedFile() {
        backend.contentRepository.loadVideoItem(101)
        // Only an emission for video 101 is taken, so earlier ones for no or other videos are
        // passed over.
        val streaming = viewModel().observeCurrentVideo().await { it.videoId == 101 }
        assertEquals(listOf(backend.server.baseUrl() + "files/clip.mp4"), streaming.videoQualityStreams!!.map { it.streamUrl })
        assertNull(streaming.videoSavedFile)

        backend.videoUseCase().saveVideoItem(101)
        // The request id of the single saved video names the fetch download polled below.
        val requestId = backend.contentRepository.getSavedVideosObservable().await { it.isNotEmpty() }.single().requestId!!
        // Polls with no pause until the status is COMPLETED, and fails once 20 seconds have
        // passed.
        val end = System.currentTimeMillis() + 20_000
        while (backend.fetch.getDownload(requestId).asObservable().await().status != Status.COMPLETED) {
            assertTrue(System.currentTimeMillis() < end)
        }

        // A fresh view model, built after the download finished, must report the saved file.
        val played = viewModel().observeCurrentVideo().await { it.videoId == 101 }
        assertEquals(File(backend.context.filesDir, "videos/video-101.mp4").path, played.videoSavedFile)
        // A non-empty file shows the clip's bytes were written, not only the path recorded.
        assertTrue(File(played.videoSavedFile!!).length() > 0)
    }

    @Test
    fun recommendationsOrTheDownloadsWhenThereAreNone() {
        backend.contentRepository.addVideo(VideoDataModel(videoId = 105, videoName = "Сохранённый", videoImageUrl = "http://host/105.png", requestId = 1))
        backend.contentRepository.loadVideoItem(101)
        val recommended = viewModel().observeRecommendations().await()
        assertEquals(listOf(102), recommended.map { it.id })
        assertEquals(3, recommended.single().type)

        // Video 999 has no recommendations, so the list falls back to video 105, saved above, and
        // its type becomes 10.
        backend.contentRepository.loadVideoItem(999)
        val downloads = viewModel().observeRecommendations().await { it.any { item -> item.id == 105 } }
        assertEquals(listOf(105), downloads.map { it.id })
        assertEquals(10, downloads.single().type)
    }
}
