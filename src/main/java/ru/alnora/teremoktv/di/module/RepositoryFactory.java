package ru.alnora.teremoktv.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.auth.AuthStorage;

/**
 * Supplies the AuthInterceptor from NetworkModule.provideTokenAuthenticationInterceptor. It is
 * built over the AuthStorage obtained from its provider on each get().
 */
public final class RepositoryFactory implements Factory<AuthInterceptor> {
  private final NetworkModule module;

  private final Provider<AuthStorage> apiServiceProvider;

  public RepositoryFactory(NetworkModule module, Provider<AuthStorage> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideTokenAuthenticationInterceptor(module, apiServiceProvider.get());
  }

  /**
   * A null interceptor from the module throws rather than being injected.
   */
  public static AuthInterceptor provideTokenAuthenticationInterceptor(NetworkModule module,
      AuthStorage authStorage) {
    return Preconditions.checkNotNull(module.provideTokenAuthenticationInterceptor(authStorage), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryFactory create(NetworkModule module,
      Provider<AuthStorage> apiServiceProvider) {
    return new RepositoryFactory(module, apiServiceProvider);
  }
}
