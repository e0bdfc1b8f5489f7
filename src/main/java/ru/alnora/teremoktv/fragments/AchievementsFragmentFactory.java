/*
 * Creates AchievementsFragment objects for the dependency graph. The constructor and create only
 * store the two providers. Each get or createFragment call builds a new fragment and sets its
 * child injector and view-model factory from fresh provider calls.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsFragmentFactory implements Factory {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AchievementsFragmentFactory(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.injectorProvider = injectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static AchievementsFragmentFactory create(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AchievementsFragmentFactory(injectorProvider, viewModelFactoryProvider);
  }

  /**
   * Returns a fragment whose injected fields this method leaves unset; use createFragment when the
   * dependencies are needed.
   */
  public static AchievementsFragment newFragment() {
    return new AchievementsFragment();
  }

  public AchievementsFragment createFragment() {
    AchievementsFragment instance = newFragment();
    SupportFragmentInjector.injectChildInjector(instance, injectorProvider.get());
    AchievementsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  @Override
  public Object get() {
    // Never reuses an instance: every call yields a separate fragment.
    return createFragment();
  }
}
