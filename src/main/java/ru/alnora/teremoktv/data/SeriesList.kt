/*
 * Holds either the loaded series or a server error; isError checks only the error field.
 */
package ru.alnora.teremoktv.data

data class SeriesList(
        val series: List<SeriesData>? = null,
        val networkError: ServerError? = null
) {
    val isError: Boolean
        get() {
            return networkError != null
        }
}
