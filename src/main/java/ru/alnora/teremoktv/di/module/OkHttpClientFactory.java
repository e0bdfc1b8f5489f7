package ru.alnora.teremoktv.di.module;

import a.b.Factory;
import a.b.Preconditions;
import javax.a.Provider;
import okhttp3.OkHttpClient;
import okhttp3.d_2;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.common.DeviceHeadersInterceptor;

/**
 * Builds the OkHttpClient from NetworkModule using a d_2, an AuthInterceptor and a
 * DeviceHeadersInterceptor. Each get() asks all three providers again and calls the module once
 * more.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<d_2> cacheProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<DeviceHeadersInterceptor> apiInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, Provider<d_2> cacheProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<DeviceHeadersInterceptor> apiInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.apiInterceptorProvider = apiInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, cacheProvider.get(), authInterceptorProvider.get(), apiInterceptorProvider.get());
  }

  /**
   * Argument order must match NetworkModule.provideOkHttpClient. A null client throws here and
   * never reaches the caller.
   */
  public static OkHttpClient provideOkHttpClient(NetworkModule module, d_2 cache,
      AuthInterceptor authInterceptor, DeviceHeadersInterceptor apiInterceptor) {
    return Preconditions.checkNotNull(module.provideOkHttpClient(cache, authInterceptor, apiInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(NetworkModule module, Provider<d_2> cacheProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<DeviceHeadersInterceptor> apiInterceptorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, authInterceptorProvider, apiInterceptorProvider);
  }
}
