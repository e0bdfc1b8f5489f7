/*
 * Builds RegistrationApi through ApiServiceModule, keeping the module and a Retrofit provider from
 * construction. get() obtains a Retrofit and then delegates to provideUserRegistrationApiService,
 * the static step that calls the module and enforces a non-null result.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alnora.teremoktv.registration.RegistrationApi;

/**
 * Supplies RegistrationApi through the module and takes Retrofit from its provider on
 * each get(). No instance is kept in this factory.
 */
public final class UserRegistrationApiServiceFactory implements Factory<RegistrationApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserRegistrationApiServiceFactory(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationApi get() {
    // Neither the factory nor the module caches, so every call produces a new RegistrationApi
    // proxy from retrofit.create.
    return provideUserRegistrationApiService(module, retrofitProvider.get());
  }

  public static RegistrationApi provideUserRegistrationApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserRegistrationApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRegistrationApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserRegistrationApiServiceFactory(module, retrofitProvider);
  }
}
