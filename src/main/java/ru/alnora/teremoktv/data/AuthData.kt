/*
 * Holds token, key and child id; any non-null server error makes isError true.
 */
package ru.alnora.teremoktv.data

data class AuthData(
    val token: String? = null,
    val key: String? = null,
    val childId: String? = null,
    val networkError: ServerError? = null
) {
    val isError get() = networkError != null
}
