/*
 * Builds ChildProfileFragment instances for injection. The two providers stay unused until
 * createFragment runs. It calls newFragment, sets the child injector and then the view-model
 * factory, and hands back the fragment; get routes to that same method.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildProfileFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChildProfileFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static ChildProfileFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChildProfileFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Static, so it can be used without a factory instance; the result carries no injected
   * dependencies.
   */
  public static ChildProfileFragment newFragment() {
    return new ChildProfileFragment();
  }

  public ChildProfileFragment createFragment() {
    ChildProfileFragment instance = newFragment();
    // If a provider returns null, the null is stored as is; nothing here checks it.
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    ChildProfileFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    return createFragment();
  }
}
