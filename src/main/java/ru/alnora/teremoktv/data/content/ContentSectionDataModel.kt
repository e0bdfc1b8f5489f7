/*
 * Gson-mapped page of one section: its id, name, total item count, series items, a String cursor
 * to the next page and a premium flag.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.SeriesDataModel

/**
 * Every field is nullable with a null default.
 */
data class ContentSectionDataModel(
    @SerializedName("id")
    val sectionId: Int? = null,
    @SerializedName("name")
    val sectionName: String? = null,
    @SerializedName("countItems")
    val sectionSize: Int? = null,
    @SerializedName("items")
    val sectionItems: List<SeriesDataModel>? = null,
    @SerializedName("startItemIdInNextPage")
    val startItemIdInNextPage: String? = null,
    @SerializedName("premium")
    val premium: Boolean? = null,
)
