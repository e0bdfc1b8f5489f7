/*
 * Supplies SearchFragment instances. The saved providers for the child injector and view-model
 * factory are queried on every createFragment call. Each call returns a new fragment with both
 * fields assigned.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SearchFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static SearchFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SearchFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Creates the fragment without touching its injected fields.
   */
  public static SearchFragment newFragment() {
    return new SearchFragment();
  }

  public SearchFragment createFragment() {
    SearchFragment instance = newFragment();
    // Compiles only because SearchFragment is a BaseFragment; this line and the following one set
    // unrelated fields.
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    SearchFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    // Provider entry point; forwards to createFragment.
    return createFragment();
  }
}
