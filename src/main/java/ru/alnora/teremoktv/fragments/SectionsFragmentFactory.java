/*
 * Dagger factory that builds a SectionsFragment and fills in its members before returning it.
 * get() goes through createFragment, which first calls the no-argument constructor. It then sets
 * the child injector and afterwards the view-model factory, reading each from its provider at that
 * moment.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SectionsFragmentFactory implements Factory<SectionsFragment> {
  private final Provider<dagger.android.DispatchingAndroidInjector<Object>> childInjector;

  private final Provider<ViewModelProvider.Factory> viewModelFactory;

  public SectionsFragmentFactory(Provider<dagger.android.DispatchingAndroidInjector<Object>> childInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.childInjector = childInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public SectionsFragment createFragment() {
    // newSectionsFragment only calls the constructor. Callers that use it instead of get() must
    // perform both injections themselves.
    SectionsFragment instance = newSectionsFragment();
    SupportFragmentInjector.injectChildInjector(instance, childInjector.get());
    SectionsFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  @Override
  public SectionsFragment get() {
    return createFragment();
  }

  public static SectionsFragmentFactory create(Provider<dagger.android.DispatchingAndroidInjector<Object>> childInjector, Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new SectionsFragmentFactory(childInjector, viewModelFactory);
  }

  public static SectionsFragment newSectionsFragment() {
    return new SectionsFragment();
  }
}
