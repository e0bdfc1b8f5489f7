package ru.alnora.teremoktv.di.module;

import a.b.Factory;
import a.b.Preconditions;
import g.a.a.h_2;

/**
 * Supplies the h_2 returned by NetworkModule.provideRxJavaCallAdapterFactory. It needs only the
 * module and no other dependency.
 */
public final class ApiServiceFactory implements Factory<h_2> {
  private final NetworkModule module;

  public ApiServiceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public h_2 get() {
    return provideApiService(module);
  }

  /**
   * Throws if the module returns null.
   */
  public static h_2 provideApiService(NetworkModule module) {
    return Preconditions.checkNotNull(module.provideRxJavaCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(NetworkModule module) {
    return new ApiServiceFactory(module);
  }
}
