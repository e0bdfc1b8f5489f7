/*
 * Gson maps one video's JSON object onto this class through @field:SerializedName, so keys such as
 * "picture", "likedMe" or "inFavorites" fill Kotlin properties with different names. Every
 * property is nullable and defaults to null, so a key missing from the JSON leaves its property
 * null. Series details nest as a VideoSeriesInfoDataModel.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.VideoSeriesInfoDataModel

/**
 * Renaming a Kotlin property leaves parsing unchanged, but editing a SerializedName string changes
 * which JSON key is read.
 */
data class ContentVideoItemInternalDataModel(
    @field:SerializedName("id") val videoId: Int? = null,
    @field:SerializedName("name") val videoName: String? = null,
    @field:SerializedName("picture") val videoImageUrl: String? = null,
    @field:SerializedName("description") val videoDescription: String? = null,
    @field:SerializedName("views") val videoViewsCount: Int? = null,
    @field:SerializedName("likes") val videoLikesCount: Int? = null,
    @field:SerializedName("duration") val videoDuration: Int? = null,
    @field:SerializedName("series") val videoSeriesInfo: VideoSeriesInfoDataModel? = null,
    @field:SerializedName("likedMe") val videoLikedMe: Boolean? = null,
    @field:SerializedName("viewedMe") val videoViewedMe: Boolean? = null,
    @field:SerializedName("downloadMe") val videoDownloadMe: Boolean? = null,
    @field:SerializedName("inFavorites") val isFavorite: Boolean? = null,
    @field:SerializedName("downloadLink") val downloadLink: String? = null
)
