/*
 * Feeds ApiServiceModule.provideContentApiService from a stored module and Retrofit provider.
 * get() pulls a Retrofit on each call, and the static method calls the module and null-checks the
 * result.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.alnora.teremoktv.common.content.ContentService;

/**
 * Supplies ContentService through the module and takes Retrofit from its provider on each
 * get(). No instance is kept here.
 */
public final class ContentApiServiceFactory implements Factory<ContentService> {
  private final ApiServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ContentApiServiceFactory(ApiServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentService get() {
    // Nothing is cached, so two get() calls yield two results from the module, which calls
    // retrofit.create again.
    return provideContentApiService(module, retrofitProvider.get());
  }

  public static ContentService provideContentApiService(ApiServiceModule instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideContentApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContentApiServiceFactory create(ApiServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ContentApiServiceFactory(module, retrofitProvider);
  }
}
