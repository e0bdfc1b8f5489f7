/*
 * Groups achievements with a child name; the private server error is exposed only through isError.
 */
package ru.alnora.teremoktv.data

data class AchievementsList(
    val achievements: List<AchievementData>? = null,
    val childName: String? = null,
    private val networkError: ServerError? = null
) {
    val isError: Boolean
        get() = this.networkError != null
}
