/*
 * Holds a state string from JSON, which stays null when the key is absent.
 */
package ru.alnora.teremoktv.data.user.registration

import com.google.gson.annotations.SerializedName

data class CheckEmailDataModel(
    @SerializedName("state") val state: String? = null
)
