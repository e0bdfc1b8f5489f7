/*
 * Request body for deleting a child, with the whole ApiKey object nested under the api-key key.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

import ru.alnora.teremoktv.data.user.ApiKey

data class DeleteChild(
    @SerializedName("id") val childId: String,
    @SerializedName("api-key") val apiKey: ApiKey
)
