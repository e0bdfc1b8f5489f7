/*
 * Sits between ApiServiceModule and a Retrofit provider for PurchaseApi. get() resolves a Retrofit
 * and delegates to the static providePurchaseApiService, which calls the module and checks for
 * null.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alnora.teremoktv.network.purchase.PurchaseApi;

/**
 * Supplies PurchaseApi through the module and takes Retrofit from its provider on each
 * get(). No instance is kept in this factory.
 */
public final class PurchaseApiServiceFactory implements Factory<PurchaseApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PurchaseApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseApi get() {
    // Each call reaches retrofit.create afresh.
    return providePurchaseApiService(module, retrofitProvider.get());
  }

  public static PurchaseApi providePurchaseApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null result throws NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(instance.providePurchaseApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the provider is not read until get().
   */
  public static PurchaseApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PurchaseApiServiceFactory(module, retrofitProvider);
  }
}
