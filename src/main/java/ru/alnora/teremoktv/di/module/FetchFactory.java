/*
 * Bridges DownloadModule.provideFetch to the Factory interface. It stores the module plus context
 * and client providers; get() reads both providers and passes them to the static provideFetch,
 * which calls the module and rejects null.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FetchFactory implements Factory<com.tonyodev.fetch2rx.RxFetch> {
  private final DownloadModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public FetchFactory(DownloadModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public com.tonyodev.fetch2rx.RxFetch get() {
    // The providers are read on every call, so each get() runs the module's configuration build
    // again.
    return provideFetch(module, contextProvider.get(), clientProvider.get());
  }

  public static com.tonyodev.fetch2rx.RxFetch provideFetch(DownloadModule instance, Context context,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideFetch(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores references; no provider is read here.
   */
  public static FetchFactory create(DownloadModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new FetchFactory(module, contextProvider, clientProvider);
  }
}
