/*
 * Gson reads a section's JSON object into this model, mapping each serialized key onto a
 * differently named nullable property.
 */
package ru.alnora.teremoktv.data

import com.google.gson.annotations.SerializedName

data class SectionDataModel (
        @SerializedName("razdId") var sectionId: Int? = null,
        @SerializedName("name") var sectionName: String? = null,
        @SerializedName("animationUrl") var sectionAnimation: String? = null,
        @SerializedName("description") var sectionDescription: String? = null,
        @SerializedName("itemType") var itemType: String? = null
)
