/*
 * Gson-mapped paging parameters for one series, keyed by seriesId.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName

/**
 * When not given, itemsOnPage defaults to 150 and shiftItem to null.
 */
data class ContentVideosData(
    @field:SerializedName("seriesId")
    val seriesId: Int,
    @field:SerializedName("shiftItem")
    val shiftItem: Int? = null,
    @field:SerializedName("itemsOnPage")
    val itemsOnPage: Int? = 150
)
