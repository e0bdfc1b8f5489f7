/*
 * Supplies AddChildFragment instances on demand. Providers passed to the constructor or create are
 * kept, not called. createFragment asks each provider once per fragment, so every fragment
 * receives whatever the providers return at that moment.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddChildFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddChildFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static AddChildFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddChildFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  public static AddChildFragment newFragment() {
    return new AddChildFragment();
  }

  public AddChildFragment createFragment() {
    AddChildFragment instance = newFragment();
    // This call compiles only because the fragment is a BaseFragment; it and the next line write
    // separate fields, so their order does not matter here.
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    AddChildFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
