/*
 * Carries a newly added child's id, or a server error that makes isError true.
 */
package ru.alnora.teremoktv.data

data class AddChildData(val childId: String? = null, val networkError: ServerError? = null) {
    val isError get() = networkError != null
}
