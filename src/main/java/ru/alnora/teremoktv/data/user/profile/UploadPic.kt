/*
 * Gson payload holding a picture as a base64 string under "base64pic".
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

data class UploadPic(

        @field:SerializedName(value = "base64pic")
        val base64pic: String
)
