package ru.alnora.teremoktv.api;

import d.f.b.p;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alnora.teremoktv.UtilsKt;
import ru.alnora.teremoktv.data.purchase.PurchaseDataModel;
import ru.alnora.teremoktv.common.ApiResult;

public final class PurchaseApi extends RetryingApiService {
    private final ru.alnora.teremoktv.network.purchase.PurchaseApiService purchaseApi;
    private final ru.alnora.teremoktv.rx.Schedulers schedulers;


    public PurchaseApi(ru.alnora.teremoktv.network.purchase.PurchaseApiService purchaseApiService, ru.alnora.teremoktv.rx.Schedulers schedulers) {
        d.f.b.j.b(purchaseApiService, "purchaseApiService");
        d.f.b.j.b(schedulers, "schedulers");
        this.purchaseApi = purchaseApiService;
        this.schedulers = schedulers;
    }

    // Sends purchase to API
    public final c.b.j<ApiResult<Unit>> sendPurchase(HashMap<String, String> params) {
        d.f.b.j.b(params, "params");
        // Make call and repeat on failure up to 5 times
        c.b.n<Unit> postAndroidSubscription = this.purchaseApi.postAndroidSubscription(new PurchaseDataModel(params.get("OrderId"), params.get("PackageName"), params.get("SubscriptionId"), params.get("PurchaseTime"), params.get("PurchaseState"), params.get("DeveloperPayload"), params.get("PurchaseToken")));
        // A one-argument function whose retry forwards to retryWithDelay on the PurchaseApi given
        // to super. f and g return name strings for that method.
        final class RetryFunction extends d.f.b.i implements Function1 {
            RetryFunction(PurchaseApi purchaseApi) {
                super(1, purchaseApi);
            }

            @Override
            public Object invoke(Object o) {
                return retry((Throwable) o);
            }

            public final boolean retry(Throwable p1) {
                d.f.b.j.b(p1, "p1");
                return ((PurchaseApi) this.a).retryWithDelay(p1);
            }

            @Override
            public final d.i.c_2 e() {
                return p.a(PurchaseApi.class);
            }

            @Override
            public final String f() {
                return "retryWithDelay";
            }

            @Override
            public final String g() {
                return "retryWithDelay$TeremokTV_0_5_1_prodRelease(Ljava/lang/Throwable;)Z";
            }
        }
        Function1 retryFunction = new RetryFunction(this);
        // retryWithDelay always returns true, so only the count 5 ends retrying. Five retries
        // spend 5 × 2500 = 12500 ms sleeping.
        c.b.j<Unit> sendPurchase = postAndroidSubscription.a(5L, new RetryPredicateAdapter(retryFunction)).b().b(this.schedulers.io()).a(PurchaseErrorLogger.INSTANCE).b(PurchaseResultLogger.INSTANCE);
        d.f.b.j.a(sendPurchase, "purchaseApiService.sendP…Timber.i(it.toString()) }");
        return UtilsKt.toResult(sendPurchase);
    }
}
