/*
 * Dagger factory that resolves three dependencies and passes them to
 * NetworkModule.provideOkHttpClient; it stores nothing but the module and the providers. Its Cache
 * and AuthInterceptor inputs have the same types that CacheFactory and AuthInterceptorFactory
 * supply.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.Cache;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.common.DeviceHeadersInterceptor;

/**
 * Builds the OkHttpClient from NetworkModule using a Cache, an AuthInterceptor and a
 * DeviceHeadersInterceptor. Each get() asks all three providers again and calls the module once
 * more.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<DeviceHeadersInterceptor> apiInterceptorProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get().
   */
  public OkHttpClientFactory(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<DeviceHeadersInterceptor> apiInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right: the cache is resolved first, then the auth
    // interceptor, then the device headers interceptor. A provider that throws stops the later
    // ones from running.
    return provideOkHttpClient(module, cacheProvider.get(), authInterceptorProvider.get(), apiInterceptorProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Cache cache,
      AuthInterceptor authInterceptor, DeviceHeadersInterceptor apiInterceptor) {
    // A null client from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideOkHttpClient(cache, authInterceptor, apiInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<Cache> cacheProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<DeviceHeadersInterceptor> apiInterceptorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, authInterceptorProvider, apiInterceptorProvider);
  }
}
