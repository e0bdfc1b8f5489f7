/*
 * Connects ApiServiceModule to a Retrofit provider for ActionService. The constructor stores both;
 * get() resolves the provider and passes the result to the static provideActionsApiService, which
 * calls the module and rejects a null result.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alnora.teremoktv.common.actions.ActionService;

/**
 * Supplies ActionService through the module and takes Retrofit from its provider on each
 * get(). No instance is kept here.
 */
public final class ActionsApiServiceFactory implements Factory<ActionService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ActionsApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActionService get() {
    return provideActionsApiService(module, retrofitProvider.get());
  }

  public static ActionService provideActionsApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the module
    // returns null, so callers never receive a null service.
    return Preconditions.checkNotNull(instance.provideActionsApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alias for the constructor; nothing is resolved until get() runs.
   */
  public static ActionsApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ActionsApiServiceFactory(module, retrofitProvider);
  }
}
