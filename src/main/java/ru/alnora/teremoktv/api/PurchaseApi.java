/*
 * Sends a purchase record to the network purchase service and retries it with a pause between
 * tries. sendPurchase maps the params into a PurchaseDataModel and builds the call as a Single. It
 * adds a retry whose predicate is retryWithDelay, inherited from RetryingApiService, and moves
 * subscription to the io scheduler. It then attaches the purchase loggers and wraps the stream
 * with UtilsKt.toResult.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alnora.teremoktv.UtilsKt;
import ru.alnora.teremoktv.data.purchase.PurchaseDataModel;
import ru.alnora.teremoktv.common.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseApi extends RetryingApiService {
    private final ru.alnora.teremoktv.network.purchase.PurchaseApi purchaseApi;
    private final ru.alnora.teremoktv.schedulers.Schedulers schedulers;


    /**
     * Both arguments are null-checked up front, so construction fails at once instead of at the
     * first purchase.
     */
    public PurchaseApi(ru.alnora.teremoktv.network.purchase.PurchaseApi purchaseApiService, ru.alnora.teremoktv.schedulers.Schedulers schedulers) {
        Intrinsics.checkParameterIsNotNull(purchaseApiService, "purchaseApiService");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.purchaseApi = purchaseApiService;
        this.schedulers = schedulers;
    }

    // Sends purchase to API
    public final Observable<ApiResult<Unit>> sendPurchase(HashMap<String, String> params) {
        // Keys missing from params become null fields in PurchaseDataModel, since HashMap.get
        // returns null for them; the map is read once, when this method runs, not on each retry.
        Intrinsics.checkParameterIsNotNull(params, "params");
        // Make call and repeat on failure up to 5 times
        Single<Unit> postAndroidSubscription = this.purchaseApi.postAndroidSubscription(new PurchaseDataModel(params.get("OrderId"), params.get("PackageName"), params.get("SubscriptionId"), params.get("PurchaseTime"), params.get("PurchaseState"), params.get("DeveloperPayload"), params.get("PurchaseToken")));
        // A one-argument function whose retry forwards to retryWithDelay on the PurchaseApi given
        // to super. getName and getSignature return name strings for that method.
        final class RetryFunction extends FunctionReference implements Function1 {
            RetryFunction(PurchaseApi purchaseApi) {
                // Arity 1 with this PurchaseApi as the receiver; retry reads it back from the
                // receiver field and casts it.
                super(1, purchaseApi);
            }

            @Override
            public Object invoke(Object o) {
                return retry((Throwable) o);
            }

            public final boolean retry(Throwable throwable) {
                Intrinsics.checkParameterIsNotNull(throwable, "throwable");
                return ((PurchaseApi) this.receiver).retryWithDelay(throwable);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(PurchaseApi.class);
            }

            @Override
            public final String getName() {
                return "retryWithDelay";
            }

            @Override
            public final String getSignature() {
                return "retryWithDelay$TeremokTV_0_5_1_prodRelease(Ljava/lang/Throwable;)Z";
            }
        }
        Function1 retryFunction = new RetryFunction(this);
        // retry(5) resubscribes up to five times while the predicate returns true. retryWithDelay
        // returns true after sleeping 2500 ms, so a call that keeps failing runs six times, with
        // about 12.5 s of sleep, before the error passes on. doOnError sits after retry, so it
        // logs only that last error.
        Observable<Unit> sendPurchase = postAndroidSubscription.retry(5L, new RetryPredicateAdapter(retryFunction)).toObservable().subscribeOn(this.schedulers.io()).doOnError(PurchaseErrorLogger.INSTANCE).doOnNext(PurchaseResultLogger.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(sendPurchase, "purchaseApiService.sendP…Timber.i(it.toString()) }");
        return UtilsKt.toResult(sendPurchase);
    }
}
