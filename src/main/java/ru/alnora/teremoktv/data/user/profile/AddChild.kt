/*
 * Serialized by Gson to add a child; name and birthday go out under the keys childName and
 * birthDate.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

data class AddChild(
    @SerializedName("childName") val name: String,
    @SerializedName("birthDate") val birthday: String,
    @SerializedName("sex") val sex: Sex,
    @SerializedName("base64pic") val base64pic: String?
)
