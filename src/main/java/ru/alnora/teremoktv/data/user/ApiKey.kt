package ru.alnora.teremoktv.data.user

import com.google.gson.annotations.SerializedName

/**
 * Only pushToken has no default, so it must be given whenever the key is built.
 */
data class ApiKey(
	@SerializedName("mobile") val mobile: String? = null,
	@SerializedName("user_agent")  val userAgent: String? = null,
	@SerializedName("app_version")  val appVersion: String? = null,
	@SerializedName("dev_id")  val devId: String? = null,
	@SerializedName("push_token") val pushToken: String,
)
