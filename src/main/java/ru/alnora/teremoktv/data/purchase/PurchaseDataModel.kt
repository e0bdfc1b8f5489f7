/*
 * Maps a purchase record's PascalCase JSON keys onto camelCase properties through Gson.
 */
package ru.alnora.teremoktv.data.purchase

import com.google.gson.annotations.SerializedName

/**
 * Every field, even time and state, is a nullable String defaulting to null, so absent keys stay
 * null.
 */
data class PurchaseDataModel(
    @SerializedName("OrderId" ) val orderId : String? = null,
    @SerializedName("PackageName" ) val packageName : String? = null,
    @SerializedName("SubscriptionId" ) val subscriptionId : String? = null,
    @SerializedName("PurchaseTime" ) val purchaseTime : String? = null,
    @SerializedName("PurchaseState") val purchaseState : String? = null,
    @SerializedName("DeveloperPayload") val developerPayload : String? = null,
    @SerializedName("PurchaseToken") val purchaseToken : String? = null
)
