/*
 * Holds one achievement's name, state flag, image link and description, each optional.
 */
package ru.alnora.teremoktv.data

data class AchievementData(
    val name: String? = null,
    val state: Boolean? = null,
    val imageLink: String? = null,
    val description: String? = null
)
