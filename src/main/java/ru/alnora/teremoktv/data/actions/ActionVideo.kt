/*
 * Carries one video id, written by Gson under the JSON key "id".
 */
package ru.alnora.teremoktv.data.actions

import com.google.gson.annotations.SerializedName

data class ActionVideo(
    @SerializedName("id") val id: Int,
)
