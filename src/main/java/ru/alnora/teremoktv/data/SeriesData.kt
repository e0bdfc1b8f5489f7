/*
 * A series record with no Gson key mappings, with sectionId linking it to a section.
 */
package ru.alnora.teremoktv.data

data class SeriesData(
        val seriesId: Int? = null,
        val seriesName: String? = null,
        val seriesDescription: String? = null,
        val seriesImageUrl: String? = null,
        val sectionId: Int? = null
)
