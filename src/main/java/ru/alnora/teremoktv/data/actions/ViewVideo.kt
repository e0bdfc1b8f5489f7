/*
 * Carries a video id and playback position; Gson writes position under "currentPosition".
 */
package ru.alnora.teremoktv.data.actions

import com.google.gson.annotations.SerializedName

data class ViewVideo(
    @SerializedName("id") val id: Int,
    @SerializedName("currentPosition") val position: Long,
)
