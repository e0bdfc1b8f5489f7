package ru.alnora.teremoktv.di.module;

import a.b.Factory;
import a.b.Preconditions;
import g.Retrofit;
import g.a.a.h_2;
import g.b.a.a_2;
import javax.a.Provider;
import okhttp3.OkHttpClient;

/**
 * Supplies Retrofit from NetworkModule, combining the OkHttpClient with an h_2 and an a_2. All
 * three are taken from their providers on each get().
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<h_2> converterFactoryProvider;

  private final Provider<a_2> callAdapterFactoryProvider;

  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<h_2> converterFactoryProvider,
      Provider<a_2> callAdapterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get(), converterFactoryProvider.get(), callAdapterFactoryProvider.get());
  }

  /**
   * A null from provideRetrofit throws with the fixed message, so callers never receive a null
   * Retrofit.
   */
  public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient client,
      h_2 converterFactory, a_2 callAdapterFactory) {
    return Preconditions.checkNotNull(module.provideRetrofit(client, converterFactory, callAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<h_2> converterFactoryProvider,
      Provider<a_2> callAdapterFactoryProvider) {
    return new RetrofitFactory(module, clientProvider, converterFactoryProvider, callAdapterFactoryProvider);
  }
}
