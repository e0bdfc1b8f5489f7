/*
 * Gathers one video's id, name, image, like and save flags, series info, quality streams and saved
 * file, each of which may be null.
 */
package ru.alnora.teremoktv.data

data class CurrentVideoInfo(
    val videoId: Int? = null,
    val videoName: String? = null,
    val videoImageUrl: String? = null,
    val videoLikedMe: Boolean? = null,
    val videoSavedMe: Boolean? = null,
    val videoSeriesInfo: VideoSeriesInfoDataModel? = null,
    val videoQualityStreams: List<VideoQualityStreamDataModel>? = null,
    val videoSavedFile: String? = null
)
