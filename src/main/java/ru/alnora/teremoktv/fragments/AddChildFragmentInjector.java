/*
 * Sets AddChildFragment's viewModelFactory by direct field access, so that field must be visible
 * within this package.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class AddChildFragmentInjector {
  public static void injectViewModelFactory(AddChildFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
