/*
 * Drives the content repository through the two use cases against the backend's data.
 * reloadSections fills the sections stream, and selecting a section makes the series stream carry
 * that section's series. The assertions pin ids, names and types, and that media fields come out
 * as full URLs under the server's base URL.
 */
package ru.alnora.teremoktv.api

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.alnora.teremoktv.Backend
import ru.alnora.teremoktv.content.SectionsUseCase
import ru.alnora.teremoktv.content.SeriesUseCase

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    private val backend = Backend()

    @After
    fun stop() = backend.stop()

    @Test
    fun sectionsAndASectionsSeriesReachTheirSubjectsShapedByTheMappers() {
        val repository = backend.contentRepository
        val sectionsUseCase = SectionsUseCase(repository)

        sectionsUseCase.reloadSections()
        // blockingFirst waits for the first emission, so reloadSections has to run before this
        // read.
        val sections = sectionsUseCase.sections.blockingFirst().sections!!
        assertEquals(listOf(1, 2, 3), sections.map { it.sectionId })
        assertEquals("Мультсериалы", sections[0].sectionName)
        assertEquals(listOf("series", "video", "video"), sections.map { it.sectionType })
        assertEquals(backend.server.baseUrl() + "files/section.json", sections[0].sectionAnimation)

        // The selection is made through SectionsUseCase but read through a new SeriesUseCase that
        // shares only the repository, so the repository carries it from one to the other.
        sectionsUseCase.selectSection(1)
        val series = SeriesUseCase(repository).series.blockingFirst().series!!
        assertEquals(listOf(11, 12, 13), series.map { it.seriesId })
        assertEquals(backend.server.baseUrl() + "files/series-11.png", series[0].seriesImageUrl)
    }
}
