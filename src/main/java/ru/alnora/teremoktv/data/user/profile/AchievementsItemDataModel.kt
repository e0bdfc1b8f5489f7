/*
 * Describes one achievement read from JSON by Gson; all four fields are nullable and default to
 * null.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

data class AchievementsItemDataModel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("state") val state: Boolean? = null,
    @SerializedName("imageLink") val imageLink: String? = null,
    @SerializedName("description") val description: String? = null
)
