/*
 * Each get() reads a Context and hands it, with the held NetworkModule, to the static
 * provideDeviceHeadersInterceptor. That method calls the module and rejects a null result. This
 * class keeps no instance, so any reuse of one interceptor rests on the module. The static method
 * lets callers pass their own module and Context without building a factory.
 */
package ru.alnora.teremoktv.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.alnora.teremoktv.common.DeviceHeadersInterceptor;

/**
 * Supplies the DeviceHeadersInterceptor that NetworkModule.provideUserAgentInterceptor builds from
 * a Context. The Context comes from its provider on every get().
 */
public final class DeviceHeadersInterceptorFactory implements Factory<DeviceHeadersInterceptor> {
  /**
   * Held for the factory's lifetime; every get() calls into this same module.
   */
  private final NetworkModule module;

  /**
   * Read on every get(), never stored.
   */
  private final Provider<Context> contextProvider;

  public DeviceHeadersInterceptorFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceHeadersInterceptor get() {
    // The Context is fetched before the module is called.
    return provideDeviceHeadersInterceptor(module, contextProvider.get());
  }

  /**
   * Throws if the module returns null.
   */
  public static DeviceHeadersInterceptor provideDeviceHeadersInterceptor(NetworkModule module,
      Context context) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideUserAgentInterceptor(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceHeadersInterceptorFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    // Same as calling the constructor; it only takes the same two arguments.
    return new DeviceHeadersInterceptorFactory(module, contextProvider);
  }
}
