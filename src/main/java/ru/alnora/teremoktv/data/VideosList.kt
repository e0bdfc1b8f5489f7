/*
 * Wraps a video list and a cache flag; isError is true exactly when an error was supplied.
 */
package ru.alnora.teremoktv.data

data class VideosList(val videos: List<VideosData>? = null, val fromCache: Boolean? = null, private val networkError: ServerError? = null) {
    val isError get() = networkError != null
}
