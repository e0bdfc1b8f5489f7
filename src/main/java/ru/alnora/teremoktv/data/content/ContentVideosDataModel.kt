/*
 * Gson maps a series JSON object onto this class: its id, name, size and description, plus its
 * videos as a list of VideoDataModel.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.VideoDataModel

/**
 * startItemIdInNextPage is a String, while seriesId is an Int. Key matching is case-sensitive, so
 * "NextEpisodereleaseDate" must keep its exact spelling. A missing key leaves its field null.
 */
data class ContentVideosDataModel(
    @field:SerializedName("id") val seriesId: Int? = null,
    @field:SerializedName("name") val seriesName: String? = null,
    @field:SerializedName("countItems") val seriesSize: Int? = null,
    @field:SerializedName("description") val seriesDescription: String? = null,
    @field:SerializedName("items") val sectionItems: List<VideoDataModel>? = null,
    @field:SerializedName("NextEpisodereleaseDate") val seriesNextVideoReleseDate: String? = null,
    @field:SerializedName("startItemIdInNextPage") val startItemIdInNextPage: String? = null,
    @field:SerializedName("premium") val premium: Boolean? = null
)
