package ru.alnora.teremoktv.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these from the JSON keys "id" and "name" via SerializedName.
 */
data class CopyrightDataModel(
    @SerializedName("id")
    var copyrightId: Int? = null,

    @SerializedName("name")
    var copyrightName: String? = null
)
