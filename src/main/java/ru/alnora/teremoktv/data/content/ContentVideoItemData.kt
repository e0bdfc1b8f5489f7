/*
 * Request body naming one video by its numeric id.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName

data class ContentVideoItemData(
    @SerializedName("videoId")
    val videoId: Int,
)
