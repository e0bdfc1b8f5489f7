/*
 * Writes the view-model factory into SearchFragment's package-visible field; the previous value,
 * if any, is replaced.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class SearchFragmentInjector {
  public static void injectViewModelFactory(SearchFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
