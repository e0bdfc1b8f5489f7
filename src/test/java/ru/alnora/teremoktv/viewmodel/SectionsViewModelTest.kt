/*
 * Builds the sections view model over the Backend's content repository and an animation cache from
 * NetworkModule. Then checks what its sections stream yields: three titled items with their signal
 * ids and type 0, the first pointing at the section animation stored in the cache directory.
 */
package ru.alnora.teremoktv.viewmodel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.Backend
import ru.alnora.teremoktv.await
import ru.alnora.teremoktv.content.SectionsUseCase
import ru.alnora.teremoktv.content.SeriesUseCase
import ru.alnora.teremoktv.di.module.NetworkModule
import ru.alnora.teremoktv.schedulers.AppSchedulers
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SectionsViewModelTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun sectionsBecomeSectionItemsSignallingSeriesOrVideos() {
        val viewModel = SectionsViewModelFactory.newInstance(SectionsUseCase(backend.contentRepository),
                SeriesUseCase(backend.contentRepository), NetworkModule().provideAnimationCache(backend.context, backend.client),
                AppSchedulers.INSTANCE)
        // Waits past any empty list to the first one that holds sections.
        val items = viewModel.sections.await { it.isNotEmpty() }
        assertEquals(listOf("Мультсериалы", "Про зверей", "Короткие мультфильмы"), items.map { it.title })
        // The first section signals Series and the other two Videos, so the signal differs by
        // section, not by position.
        assertEquals(listOf("Series", "Videos", "Videos"), items.map { it.signalId })
        assertEquals(listOf(0, 0, 0), items.map { it.type })
        // the animation is fetched into the cache directory and the item points at that file
        val animation = File(items[0].animationUri!!.path!!)
        // The fetched animation lands as section.json in the cache directory. Its "layers" key
        // shows that real JSON was written, not an empty file.
        assertEquals(File(backend.context.cacheDir, "section.json"), animation)
        assertTrue(animation.readText().contains("\"layers\""))
    }
}
