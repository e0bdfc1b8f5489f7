package ru.alnora.teremoktv.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

/**
 * Supplies the Cache from NetworkModule.provideCache. The Context is fetched from its provider on
 * every get(), and the module method runs again each time.
 */
public final class CacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  /**
   * A null from the module throws with the fixed message instead of being returned.
   */
  public static Cache provideCache(NetworkModule module, Context context) {
    return Preconditions.checkNotNull(module.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }
}
