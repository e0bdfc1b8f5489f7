/*
 * Dagger factory that supplies an AuthInterceptor by passing an AuthStorage from its provider to
 * NetworkModule's token-interceptor method.
 */
package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.auth.AuthStorage;

public final class AuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<AuthStorage> authStorageProvider;

  public AuthInterceptorFactory(NetworkModule module, Provider<AuthStorage> authStorageProvider) {
    this.module = module;
    this.authStorageProvider = authStorageProvider;
  }

  @Override
  public AuthInterceptor get() {
    // AuthStorage is resolved on each call, so the module method runs again every time and may
    // return a new interceptor.
    return provideTokenAuthenticationInterceptor(module, authStorageProvider.get());
  }

  public static AuthInterceptor provideTokenAuthenticationInterceptor(NetworkModule module,
      AuthStorage authStorage) {
    // The module may not return null here; a null result throws NullPointerException with this
    // message instead of being injected.
    return Preconditions.checkNotNull(module.provideTokenAuthenticationInterceptor(authStorage), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthInterceptorFactory create(NetworkModule module,
      Provider<AuthStorage> authStorageProvider) {
    return new AuthInterceptorFactory(module, authStorageProvider);
  }
}
