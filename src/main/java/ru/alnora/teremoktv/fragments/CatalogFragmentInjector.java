/*
 * Assigns the view-model factory to a CatalogFragment as given, overwriting any previous value,
 * with no null check.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class CatalogFragmentInjector {
  public static void injectViewModelFactory(CatalogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
