package ru.alnora.teremoktv.data

/**
 * Данные для экрана поиска.
 * @property seriesId id сериала.
 * @property pictureUrl url картинки сериала
 */
data class SearchData(
        val seriesId: Int? = null,
        val pictureUrl: String? = null) {

}
