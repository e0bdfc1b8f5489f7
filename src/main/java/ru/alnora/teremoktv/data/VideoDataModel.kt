/*
 * Holds one video record decoded with Gson, where each SerializedName gives the JSON key that
 * fills the property; series details arrive as a nested VideoSeriesInfoDataModel object.
 */
package ru.alnora.teremoktv.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so keys absent from the JSON stay null;
 * requestId is marked transient, which Gson skips by default.
 */
data class VideoDataModel (
    @SerializedName("id") var videoId: Int? = null,
    @SerializedName("name") var videoName: String? = null,
    @SerializedName("picture") var videoImageUrl: String? = null,
    @SerializedName("description") var videoDescription: String? = null,
    @SerializedName("views") val videoViewsCount: Int? = null,
    @SerializedName("likes") val videoLikesCount: Int? = null,
    @SerializedName("duration") val videoDuration: Int? = null,
    @SerializedName("series") val videoSeriesInfo: VideoSeriesInfoDataModel? = null,
    @SerializedName("inFavorites") val videoLikedMe: Boolean? = null,
    @SerializedName("viewedMe") val videoViewedMe: Boolean? = null,
    @SerializedName("downloadMe") val videoDownloadMe: Boolean? = null,
    @SerializedName("downloadLink") var downloadLink: String? = null,
    @Transient var requestId: Int? = null
)
