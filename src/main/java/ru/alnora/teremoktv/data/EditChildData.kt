package ru.alnora.teremoktv.data

/**
 * Данные для экрана редактирования ребенка в профиле родителя.
 * @property networkError Ошибка если есть.
 * @property state Состояние данных.
 */
data class EditChildData(
        val state: String? = null,
        val networkError: ServerError? = null) {

    /**
     * Проверка наличия ошибки.
     * @return true/false
     */
    val isError: Boolean get() {
        // Only networkError decides the result; a non-null state does not clear an error.
        return networkError != null
    }

}
