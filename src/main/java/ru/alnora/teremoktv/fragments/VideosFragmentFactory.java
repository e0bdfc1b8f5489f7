/*
 * Creates VideosFragment instances with a child injector and a view-model factory set.
 * Constructing the factory calls neither provider. Each createFragment or get call builds a new
 * fragment and calls both providers once.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public VideosFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static VideosFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new VideosFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Bare constructor call: the returned fragment has no injected values from this factory.
   */
  public static VideosFragment newFragment() {
    return new VideosFragment();
  }

  public VideosFragment createFragment() {
    VideosFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    // Writes a field separate from the androidInjector set just above, so the two steps could run
    // in either order.
    VideosFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
