/*
 * Holds either the loaded sections or a server error; isError checks only the error field.
 */
package ru.alnora.teremoktv.data

data class SectionsList(
        val sections: List<SectionData>? = null,
        val networkError: ServerError? = null
) {
    val isError: Boolean
        get() {
            return networkError != null
        }
}
