/*
 * Direct field write of the view-model factory into a ChildListFragment; a null argument is stored
 * unchanged.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class ChildListFragmentInjector {
  public static void injectViewModelFactory(ChildListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
