/*
 * Retrofit service that posts Android subscription purchase data as the request body and answers
 * with a Single.
 */
package ru.alnora.teremoktv.network.purchase;

import io.reactivex.Single;

import kotlin.Unit;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.alnora.teremoktv.data.purchase.PurchaseDataModel;

public interface PurchaseApi {
    @POST("module/v1.0/purchase/androidSubscription")
    Single<Unit> postAndroidSubscription(@Body PurchaseDataModel purchaseData);
}
