/*
 * Puts the view-model factory into EditChildFragment's field by plain assignment, with no
 * validation of the value.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class EditChildFragmentInjector {
  public static void injectViewModelFactory(EditChildFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
