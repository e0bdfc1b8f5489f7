/*
 * Gson payload holding a child's ID as a string under "childID".
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

data class SwitchChild(

        @field:SerializedName(value = "childID")
        val childId: String
)
