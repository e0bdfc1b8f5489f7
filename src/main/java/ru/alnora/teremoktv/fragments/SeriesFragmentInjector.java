/*
 * Stores the view-model factory in SeriesFragment's field exactly as passed, overwriting any
 * earlier value.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SeriesFragmentInjector {
  public static void injectViewModelFactory(SeriesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
