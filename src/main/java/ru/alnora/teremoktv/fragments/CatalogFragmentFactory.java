/*
 * Produces a fresh CatalogFragment per get call, wiring in the child injector and view-model
 * factory fetched from the stored providers at that moment rather than at construction.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatalogFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CatalogFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static CatalogFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CatalogFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Only instantiates the fragment and assigns no dependency, so callers outside createFragment
   * get an uninjected object.
   */
  public static CatalogFragment newFragment() {
    return new CatalogFragment();
  }

  public CatalogFragment createFragment() {
    CatalogFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    CatalogFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Returned only after both injections, so callers never receive a half-filled fragment from
    // this path.
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
