package ru.alnora.teremoktv.data

/**
 * Данные для экрана покупки подписки.
 * @property isSuccessful Была ли покупка успешной или нет.
 * @property networkError Ошибка если есть.
 */
data class PurchaseData(
        val isSuccessful: Boolean? = null,
        val networkError: ServerError? = null) {

    /**
     * Проверка наличия ошибки.
     * @return true/false
     */
    val isError: Boolean get() {
        // Only networkError counts, so false does not mean isSuccessful is true.
        return networkError != null
    }

}
