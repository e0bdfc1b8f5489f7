/*
 * Holds one child entry from JSON; keys such as id and name map onto child-prefixed properties.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so deleted and current can be absent, not only true or false.
 */
data class ChildItemDataModel(
    @SerializedName("id") val childId: String? = null,
    @SerializedName("name") val childName: String? = null,
    @SerializedName("pic") val childPic: String? = null,
    @SerializedName("birthdate") val childBirthdate: String? = null,
    @SerializedName("sex") val childSex: Sex? = null,
    @SerializedName("deleted") val deleted: Boolean? = null,
    @SerializedName("current") val current: Boolean? = null
)
