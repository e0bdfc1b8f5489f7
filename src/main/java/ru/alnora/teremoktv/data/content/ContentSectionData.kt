/*
 * Request for one paged slice of a section.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName

/**
 * Only sectionId is required; both paging fields default to null.
 */
data class ContentSectionData(
    @SerializedName("razdId")
    val sectionId: Int,
    @SerializedName("shiftItem")
    val shiftItem: Int? = null,
    @SerializedName("itemsOnPage")
    val itemsOnPage: Int? = null,
)
