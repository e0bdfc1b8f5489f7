/*
 * Gson model for the series id and name nested inside a video record.
 */
package ru.alnora.teremoktv.data

import com.google.gson.annotations.SerializedName

data class VideoSeriesInfoDataModel (
    @SerializedName("id") val videoSeriesId: Int? = null,
    @SerializedName("name") val videoSeriesName: String? = null,
)
