/*
 * Wraps one email address, serialized by Gson under the key email.
 */
package ru.alnora.teremoktv.data.user.registration

import com.google.gson.annotations.SerializedName

data class CheckEmail(
    @SerializedName("email") val email: String
)
