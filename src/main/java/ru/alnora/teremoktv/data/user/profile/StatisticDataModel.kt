/*
 * Gson-mapped video counters for viewed, downloaded and liked videos. The JSON key
 * "downloadVideos" fills downloadedVideos, and a missing count reads as null, not zero.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

data class StatisticDataModel(

        @field:SerializedName(value = "viewedVideos")
        val viewedVideos: Int? = null,

        @field:SerializedName(value = "downloadVideos")
        val downloadedVideos: Int? = null,

        @field:SerializedName(value = "likedVideos")
        val likedVideos: Int? = null
)
