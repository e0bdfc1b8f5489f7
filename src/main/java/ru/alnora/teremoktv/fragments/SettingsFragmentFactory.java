/*
 * Builds SettingsFragment instances with three dependencies: the child injector, an
 * AuthInterceptor and a view-model factory. create and the constructor only keep the providers.
 * createFragment, also reached through get, makes a new fragment and pulls one value from each
 * provider per fragment. Unlike most factories here, it takes an extra AuthInterceptor provider,
 * passed second in the constructor.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.common.AuthInterceptor;

public final class SettingsFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Sits second in both the constructor and create, between the injector and view-model providers;
   * the arguments are told apart only by their Provider type parameters.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SettingsFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static SettingsFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsFragmentFactory(injectorProvider, authInterceptorProvider, viewModelFactoryProvider);
  }

  /**
   * Makes a fragment but sets none of its three dependency fields.
   */
  public static SettingsFragment newFragment() {
    return new SettingsFragment();
  }

  /**
   * The AuthInterceptor from authInterceptorProvider ends up in the fragment's authInterceptor field
   * through injectAuthInterceptor. Whatever the provider returns, null included, is stored as given.
   */
  public SettingsFragment createFragment() {
    SettingsFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    SettingsFragmentInjector.injectAuthInterceptor(instance, authInterceptorProvider.get());
    SettingsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
