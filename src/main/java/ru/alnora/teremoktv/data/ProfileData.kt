package ru.alnora.teremoktv.data

import ru.alnora.teremoktv.data.user.profile.UserProfileData

/**
 * Данные для экрана профиля родителя.
 * @property profile Данные профиля.
 * @property networkError Ошибка если есть.
 */
data class ProfileData(
        val profile: UserProfileData? = null,
        val networkError: ServerError? = null) {

    /**
     * Проверка наличия ошибки.
     * @return true/false
     */
    val isError: Boolean get() {
        // Only networkError counts; a false result does not guarantee profile is non-null.
        return networkError != null
    }
}
