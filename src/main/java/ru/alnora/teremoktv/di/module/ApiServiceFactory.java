package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Supplies the RxJava2CallAdapterFactory returned by NetworkModule.provideRxJavaCallAdapterFactory. It needs only the
 * module and no other dependency.
 */
public final class ApiServiceFactory implements Factory<RxJava2CallAdapterFactory> {
  private final NetworkModule module;

  public ApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideApiService(module);
  }

  /**
   * Throws if the module returns null.
   */
  public static RxJava2CallAdapterFactory provideApiService(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(NetworkModule module) {
    return new ApiServiceFactory(module);
  }
}
