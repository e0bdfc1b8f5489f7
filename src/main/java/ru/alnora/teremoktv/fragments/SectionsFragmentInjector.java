/*
 * Assigns a view-model factory to a SectionsFragment by direct field write, accepting null and
 * overwriting any earlier value.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SectionsFragmentInjector {
  public static void injectViewModelFactory(SectionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
