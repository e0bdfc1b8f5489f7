/*
 * Holds a count and a list of achievement items read by Gson; either stays null when its key is
 * absent.
 */
package ru.alnora.teremoktv.data.actions

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.user.profile.AchievementsItemDataModel

data class ViewVideoDataModel(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("achievements") val achievements: List<AchievementsItemDataModel>? = null,
)
