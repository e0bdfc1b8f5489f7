/*
 * Gson-mapped user profile with an ID, email, premium flag and children list, which is read from
 * the "childs" key. Each field is nullable and defaults to null.
 */
package ru.alnora.teremoktv.data.user.profile

import com.google.gson.annotations.SerializedName

data class UserProfileData(

        @field:SerializedName(value = "id")
        val userId: Int? = null,

        @field:SerializedName(value = "email")
        val userEmail: String? = null,

        @field:SerializedName(value = "premium")
        val premium: Boolean? = null,

        @field:SerializedName(value = "childs")
        val children: List<ChildItemDataModel>? = null
)
