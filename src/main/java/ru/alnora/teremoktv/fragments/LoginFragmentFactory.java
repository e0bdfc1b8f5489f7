package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.schedulers.Schedulers;

/**
 * Each get() creates a new LoginFragment and takes one value from each of three providers,
 * including a Schedulers instance.
 */
public final class LoginFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Schedulers> preferencesProvider;

  public LoginFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Schedulers> preferencesProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static LoginFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Schedulers> preferencesProvider) {
    return new LoginFragmentFactory(injectorProvider, viewModelFactoryProvider, preferencesProvider);
  }

  public static LoginFragment newFragment() {
    return new LoginFragment();
  }

  /**
   * Set in order: child injector, view-model factory, then Schedulers. Each is a plain field
   * write, and all are done before the fragment is returned.
   */
  public LoginFragment createFragment() {
    LoginFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    LoginFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    LoginFragmentInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
