/*
 * Gson payload holding the same base64 picture as UploadPic plus an ApiKey written under
 * "api-key". Both fields are required.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

import ru.alnora.teremoktv.data.user.ApiKey

data class UploadUserPic(

        @field:SerializedName(value = "base64pic")
        val base64pic: String,

        @field:SerializedName(value = "api-key")
        val apiKey: ApiKey
)
