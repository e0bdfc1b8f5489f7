package ru.alnora.teremoktv.di.module;

import android.content.Context;

import a.b.Factory;
import a.b.Preconditions;
import javax.a.Provider;
import okhttp3.d_2;

/**
 * Supplies the d_2 from NetworkModule.provideCache. The Context is fetched from its provider on
 * every get(), and the module method runs again each time.
 */
public final class CacheFactory implements Factory<d_2> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public d_2 get() {
    return provideCache(module, contextProvider.get());
  }

  /**
   * A null from the module throws with the fixed message instead of being returned.
   */
  public static d_2 provideCache(NetworkModule module, Context context) {
    return Preconditions.checkNotNull(module.provideCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }
}
