/*
 * Gson-mapped response holding a nullable list of sections and a nullable premium flag.
 */
package ru.alnora.teremoktv.data.content

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.SectionDataModel

data class ContentMainDataModel(
    @SerializedName("razds")
    val sections: List<SectionDataModel>? = null,
    @SerializedName("premium")
    val premium: Boolean? = null,
)
