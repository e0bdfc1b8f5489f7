/*
 * Request body for a paged search: how many items to skip and the page size.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName

data class ContentSearchData(
    @SerializedName("shiftItem")
    val shiftItem: Int? = null,
    @SerializedName("itemsOnPage")
    val itemsOnPage: Int? = null,
)
