package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

/**
 * @field [childId] - Добавленный ребенок
 */
data class AddChildDataModel(
    @SerializedName("childId") val id: String? = null,
)
