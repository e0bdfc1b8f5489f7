/*
 * Registration payload pairing account credentials with one child's name, birth date, sex and a
 * picture that may be null, written by Gson under user- or child-prefixed keys.
 */
package ru.alnora.teremoktv.data.user.registration

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.user.profile.Sex

data class UserRegistration(
    @SerializedName("userEmail") val email: String,
    @SerializedName("userPass") val password: String,
    @SerializedName("childName") val childName: String,
    @SerializedName("childBirthDate") val birthday: String,
    @SerializedName("childSex") val sex: Sex,
    @SerializedName("base64pic") val base64pic: String?
)
