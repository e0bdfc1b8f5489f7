/*
 * Wraps an ApiKey that Gson maps to and from the JSON key api-key.
 */
package ru.alnora.teremoktv.data.user.registration

import com.google.gson.annotations.SerializedName
import ru.alnora.teremoktv.data.user.ApiKey

data class CreateSessionDataModel(
    @SerializedName("api-key") val apiKey: ApiKey
)
