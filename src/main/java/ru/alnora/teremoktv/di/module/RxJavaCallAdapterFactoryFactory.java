/*
 * Dagger factory that asks NetworkModule for the RxJava2 call adapter factory, which lets Retrofit
 * service methods return RxJava types.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Supplies the RxJava2CallAdapterFactory returned by NetworkModule.provideRxJavaCallAdapterFactory. It needs only the
 * module and no other dependency.
 */
public final class RxJavaCallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public RxJavaCallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // No provider is involved, so each get() simply calls the module method again.
    return provideRxJavaCallAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideRxJavaCallAdapterFactory(NetworkModule module) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RxJavaCallAdapterFactoryFactory create(NetworkModule module) {
    return new RxJavaCallAdapterFactoryFactory(module);
  }
}
