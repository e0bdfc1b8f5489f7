/*
 * Makes EditChildFragment objects for the dependency graph, one per call. Each fragment gets the
 * child injector and view-model factory currently returned by the two providers, which the
 * constructor and create merely store.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditChildFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EditChildFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static EditChildFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EditChildFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  public static EditChildFragment newFragment() {
    return new EditChildFragment();
  }

  /**
   * Fills the fields in a fixed sequence, but the two injections are independent assignments with
   * no bearing on each other.
   */
  public EditChildFragment createFragment() {
    EditChildFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    EditChildFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    // Returns Object because the Factory interface is used without a type argument.
    return createFragment();
  }
}
