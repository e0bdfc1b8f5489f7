/*
 * Gson model pairing a stream quality label with its link; either may be null.
 */
package ru.alnora.teremoktv.data

import com.google.gson.annotations.SerializedName

data class VideoQualityStreamDataModel (
    @SerializedName("quality") val streamQuality: String? = null,
    @SerializedName("link") val streamUrl: String? = null,
)
