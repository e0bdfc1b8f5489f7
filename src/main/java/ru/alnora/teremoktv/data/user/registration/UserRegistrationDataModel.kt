/*
 * Holds a token read from uToken and a childId kept as a string, both null by default.
 */
package ru.alnora.teremoktv.data.user.registration

import com.google.gson.annotations.SerializedName

data class UserRegistrationDataModel(
    @SerializedName("uToken") val token: String? = null,
    @SerializedName("childId") val childId: String? = null
)
