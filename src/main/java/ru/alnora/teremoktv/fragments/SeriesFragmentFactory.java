/*
 * Constructs SeriesFragment objects on request. create wraps the constructor, which stores two
 * providers. createFragment makes a fragment with newFragment, then injects the child injector and
 * view-model factory pulled from those providers.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SeriesFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static SeriesFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SeriesFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Leaves the fragment uninjected; callers wanting dependencies go through createFragment or get.
   */
  public static SeriesFragment newFragment() {
    return new SeriesFragment();
  }

  public SeriesFragment createFragment() {
    SeriesFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    SeriesFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // A new, fully injected fragment per call; nothing is cached in the factory.
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
