/*
 * Gson-mapped profile response bundling the user's profile, viewing statistics, last viewed and
 * favorite video lists, and achievements. Every field defaults to null, so a key absent from the
 * JSON leaves that field null.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

import ru.alnora.teremoktv.data.VideoDataModel

data class ProfileDataModel(

        @field:SerializedName(value = "profile")
        val profile: UserProfileData? = null,

        @field:SerializedName(value = "statistic")
        val stat: StatisticDataModel? = null,

        @field:SerializedName(value = "lastViewedVideos")
        val lastVideos: List<VideoDataModel>? = null,

        @field:SerializedName(value = "favorite")
        val favorite: List<VideoDataModel>? = null,

        @field:SerializedName(value = "achievements")
        val achievements: List<AchievementsItemDataModel>? = null
)
