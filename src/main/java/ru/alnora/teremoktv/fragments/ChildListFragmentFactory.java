/*
 * Factory for ChildListFragment: stores providers for a child injector and a view-model factory.
 * On each createFragment or get call it constructs a new fragment and injects one value from each
 * provider.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildListFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Does nothing beyond saving the providers, so a provider that would fail is not noticed until
   * the first fragment is built.
   */
  public ChildListFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static ChildListFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChildListFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  public static ChildListFragment newFragment() {
    return new ChildListFragment();
  }

  public ChildListFragment createFragment() {
    ChildListFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    ChildListFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    // Delegates so that the Provider contract returns the same fully injected fragment as
    // createFragment.
    return createFragment();
  }
}
