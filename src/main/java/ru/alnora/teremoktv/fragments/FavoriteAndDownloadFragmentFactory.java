/*
 * Creates FavoriteAndDownloadFragment instances. create or the constructor keeps a child-injector
 * provider and a view-model-factory provider. createFragment, also reached via get, builds a new
 * fragment and assigns one value from each.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteAndDownloadFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FavoriteAndDownloadFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static FavoriteAndDownloadFragmentFactory create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FavoriteAndDownloadFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Plain construction without injection; the fragment's androidInjector and viewModelFactory are
   * not set here, only by createFragment.
   */
  public static FavoriteAndDownloadFragment newFragment() {
    return new FavoriteAndDownloadFragment();
  }

  public FavoriteAndDownloadFragment createFragment() {
    FavoriteAndDownloadFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    // Calls the provider again for every fragment, so whether fragments share one view-model
    // factory depends on how that provider is scoped.
    FavoriteAndDownloadFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
