/*
 * Gson-mapped page of search results with a cursor to the next page.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.SearchItemDataModel

/**
 * Items and the next-page start id are required, and the id is a String; only premium is optional.
 */
data class ContentSearchDataModel(
    @SerializedName("startItemIdInNextPage")
    val startItemIdInNextPage: String,
    @SerializedName("items")
    val items: List<SearchItemDataModel>,
    @SerializedName("premium")
    val premium: Boolean? = null,
)
