package ru.alnora.teremoktv.data

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * sectionId is transient, so Gson neither reads nor writes it. It stays 0 until code sets it.
 */
data class SeriesDataModel(
        @SerializedName("id") var seriesId: Int? = null,
        @SerializedName("name") var seriesName: String? = null,
        @SerializedName("description") var seriesDescription: String? = null,
        @SerializedName("poster") var seriesImageUrl: String? = null,
        @SerializedName("copyrighter") var seriesCopyright: CopyrightDataModel? = null,
        @Transient var sectionId: Int = 0
)
