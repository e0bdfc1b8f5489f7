package ru.alnora.teremoktv.data

/**
 * Данные для экрана поиска.
 * @property series Найденные сериалы.
 * @property networkError Ошибка если есть.
 */
data class SearchList(
        val series: List<SearchData>? = null,
        val networkError: ServerError? = null) {

    /**
     * Проверка наличия ошибки.
     * @return true/false
     */
    val isError: Boolean get() {
        // Only networkError counts; series may be null or empty without an error.
        return networkError != null
    }
}
