package ru.alnora.teremoktv.data

import com.google.gson.annotations.SerializedName

/**
 * Элемент результатов поиска.
 * @property seriesId id сериала.
 * @property pictureUrl url картинки сериала.
 */
data class SearchItemDataModel(
        @SerializedName("seriesId")
        val seriesId: Int,
        @SerializedName("pictureUrl")
        val pictureUrl: String) {

}
