/*
 * Wraps a provider of the class-to-fragment-provider map and turns it into a
 * FragmentInjectorFactory. get() reads the map afresh and hands it to newInstance, so each call
 * builds a new, separate factory object.
 */
package ru.alnora.teremoktv.di.fragment;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class FragmentInjectorFactory_Factory implements Factory<FragmentInjectorFactory> {
  private final Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorProvider;

  public FragmentInjectorFactory_Factory(Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorProvider) {
    this.creatorProvider = creatorProvider;
  }

  @Override
  public FragmentInjectorFactory get() {
    return newInstance(creatorProvider.get());
  }

  public static FragmentInjectorFactory_Factory create(Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> creatorProvider) {
    return new FragmentInjectorFactory_Factory(creatorProvider);
  }

  /**
   * Builds directly from a map already at hand, bypassing any provider.
   */
  public static FragmentInjectorFactory newInstance(Map<Class<? extends Fragment>, Provider<Fragment>> creator) {
    return new FragmentInjectorFactory(creator);
  }
}
