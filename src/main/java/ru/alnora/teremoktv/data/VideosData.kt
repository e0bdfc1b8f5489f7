/*
 * Holds one video's display fields and flags; each defaults to null, so any may be absent.
 */
package ru.alnora.teremoktv.data

data class VideosData(
    val videoId: Int? = null,
    val videoName: String? = null,
    val videoDescription: String? = null,
    val videoImageUrl: String? = null,
    val isFavoriteVideo: Boolean? = null,
    val isDownloaded: Boolean? = null,
    val seriesId: Int? = null
)
