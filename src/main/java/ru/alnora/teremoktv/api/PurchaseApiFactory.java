/*
 * Dagger factory for PurchaseApi; get resolves the network service and scheduler providers on each
 * call and passes them to newInstance, so every get returns a new PurchaseApi.
 */
package ru.alnora.teremoktv.api;

public final class PurchaseApiFactory implements dagger.internal.Factory<PurchaseApi> {
    private final javax.inject.Provider<ru.alnora.teremoktv.network.purchase.PurchaseApi> purchaseApiProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider;


    public PurchaseApiFactory(javax.inject.Provider<ru.alnora.teremoktv.network.purchase.PurchaseApi> purchaseApiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider) {
        this.purchaseApiProvider = purchaseApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Direct construction path; the PurchaseApi constructor rejects null for either argument.
     */
    public static PurchaseApi newInstance(ru.alnora.teremoktv.network.purchase.PurchaseApi purchaseApiService, ru.alnora.teremoktv.schedulers.Schedulers schedulers) {
        return new PurchaseApi(purchaseApiService, schedulers);
    }

    public static PurchaseApiFactory create(javax.inject.Provider<ru.alnora.teremoktv.network.purchase.PurchaseApi> purchaseApiProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider) {
        return new PurchaseApiFactory(purchaseApiProvider, schedulersProvider);
    }

    @Override
    public PurchaseApi get() {
        // Providers are read in argument order, network service first, and nothing is cached
        // between calls.
        return newInstance(this.purchaseApiProvider.get(), this.schedulersProvider.get());
    }
}
