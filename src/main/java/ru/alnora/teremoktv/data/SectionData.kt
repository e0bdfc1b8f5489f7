package ru.alnora.teremoktv.data

/**
 * Данные секции с видео.
 * @property sectionId id секции.
 * @property sectionName название секции.
 * @property sectionAnimation анимация секции.
 * @property sectionType тип секции.
 * @property sectionDescription описание секции.
 * @property sectionSize размер секции.
 * @property sectionItems список с видео для секции.
 * @property startItemIdInNextPage id первого видео новой страницы.
 */
data class SectionData(
        val sectionId: Int? = null,
        val sectionName: String? = null,
        var sectionAnimation: String? = null,
        var sectionType: String? = null,
        val sectionDescription: String? = null,
        val sectionSize: Int? = null,
        val sectionItems: List<SeriesDataModel>? = null,
        val startItemIdInNextPage: String? = null) {

}
