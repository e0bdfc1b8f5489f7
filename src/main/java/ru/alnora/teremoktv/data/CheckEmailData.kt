/*
 * Carries a message, or a server error that makes isError true.
 */
package ru.alnora.teremoktv.data

data class CheckEmailData(
    val message: String? = null,
    val networkError: ServerError? = null
) {
    val isError get() = networkError != null
}
