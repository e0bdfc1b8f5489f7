/*
 * Stores the supplied view-model factory in ChildProfileFragment's field, replacing whatever was
 * there; the field needs package access.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class ChildProfileFragmentInjector {
  public static void injectViewModelFactory(ChildProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
