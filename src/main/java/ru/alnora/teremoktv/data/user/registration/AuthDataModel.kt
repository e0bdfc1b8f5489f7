/*
 * Gson-mapped result with a session token read from the X-Session-ID key, a state and a user ID,
 * each left null when its key is absent.
 */
package ru.alnora.teremoktv.data.user.registration

import com.google.gson.annotations.SerializedName

data class AuthDataModel(
    @SerializedName("X-Session-ID") val token: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("userID") val userID: Int? = null
)
