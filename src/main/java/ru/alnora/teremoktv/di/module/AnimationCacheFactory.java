/*
 * Adapts NetworkModule.provideAnimationCache to the Factory interface. It holds the module and two
 * providers whose values are read only inside get(), never at construction.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.alnora.teremoktv.common.AnimationCache;

/**
 * Supplies AnimationCache by calling NetworkModule.provideAnimationCache with a context and
 * OkHttpClient read from the providers on each get(). The module builds a new AnimationCache every
 * time.
 */
public final class AnimationCacheFactory implements Factory<AnimationCache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AnimationCacheFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AnimationCache get() {
    // Both providers are read on every call, context first and then client, and the two values are
    // forwarded unchanged through the static method to the module.
    return provideAnimationCache(module, contextProvider.get(), clientProvider.get());
  }

  /**
   * create only stores references; it does not call the module or read either provider.
   */
  public static AnimationCacheFactory create(NetworkModule module, Provider<Context> contextProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AnimationCacheFactory(module, contextProvider, clientProvider);
  }

  public static AnimationCache provideAnimationCache(NetworkModule instance, Context context,
      OkHttpClient okHttpClient) {
    // If the module returned null, checkNotNull would throw NullPointerException here rather than
    // pass null to the caller.
    return Preconditions.checkNotNull(instance.provideAnimationCache(context, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
