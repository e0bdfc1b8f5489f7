/*
 * Holds login credentials for Gson, which writes the password under the JSON key pass.
 */
package ru.alnora.teremoktv.data.user.registration

import com.google.gson.annotations.SerializedName

data class Auth(
    @SerializedName("email") val email: String,
    @SerializedName("pass") val password: String
)
