/*
 * Dagger factory that resolves an OkHttpClient, a call adapter factory and a Gson converter
 * factory and passes them to NetworkModule.provideRetrofit. The client has the type
 * OkHttpClientFactory supplies and the call adapter the type RxJavaCallAdapterFactoryFactory
 * supplies. Nothing is cached here, so each get() runs the module method again with freshly
 * resolved inputs.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Supplies Retrofit from NetworkModule, combining the OkHttpClient with an RxJava2CallAdapterFactory and an GsonConverterFactory. All
 * three are taken from their providers on each get().
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider,
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are resolved left to right: client, then call adapter factory, then converter
    // factory.
    return provideRetrofit(module, clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get());
  }

  public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient client,
      RxJava2CallAdapterFactory callAdapterFactory, GsonConverterFactory converterFactory) {
    // A null Retrofit from the module throws NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(module.provideRetrofit(client, callAdapterFactory, converterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider, Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new RetrofitFactory(module, clientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
