/*
 * Assigns the child injector to any BaseFragment, so each fragment factory here shares this one
 * method.
 */
package ru.alnora.teremoktv.fragments;

import dagger.android.DispatchingAndroidInjector;

public final class SupportFragmentInjector {
  public static void injectChildInjector(BaseFragment instance,
      DispatchingAndroidInjector<Object> childInjector) {
    instance.androidInjector = childInjector;
  }
}
