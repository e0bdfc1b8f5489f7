/*
 * Lets a Provider<Retrofit> stand in for a ready Retrofit when building ProfileApi. get() reads it
 * and calls the static provideUserProfileApiService, which asks ApiServiceModule for the proxy and
 * fails on null.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alnora.teremoktv.profile.ProfileApi;

/**
 * Supplies ProfileApi through the module and takes Retrofit from its provider on each
 * get(). No instance is kept in this factory.
 */
public final class UserProfileApiServiceFactory implements Factory<ProfileApi> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserProfileApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProfileApi get() {
    // Each call returns a new ProfileApi proxy.
    return provideUserProfileApiService(module, retrofitProvider.get());
  }

  public static ProfileApi provideUserProfileApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // NullPointerException with this message is thrown if the module returns null.
    return Preconditions.checkNotNull(instance.provideUserProfileApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory; nothing is resolved yet.
   */
  public static UserProfileApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new UserProfileApiServiceFactory(module, retrofitProvider);
  }
}
