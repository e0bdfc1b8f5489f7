package ru.alnora.teremoktv.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alnora.teremoktv.common.AnimationCache;

/**
 * Supplies AnimationCache by calling NetworkModule.provideDataSource with a context and
 * OkHttpClient read from the providers on each get(). The module builds a new AnimationCache every
 * time.
 */
public final class DataSourceFactory implements Factory<AnimationCache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public DataSourceFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AnimationCache get() {
    return provideDataSource(module, contextProvider.get(), clientProvider.get());
  }

  public static DataSourceFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new DataSourceFactory(module, contextProvider, clientProvider);
  }

  public static AnimationCache provideDataSource(NetworkModule instance, Context context,
      OkHttpClient okHttpClient) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDataSource(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
