/*
 * Sets VideosFragment's viewModelFactory field to the argument, replacing any earlier value; a
 * null is stored too.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class VideosFragmentInjector {
  public static void injectViewModelFactory(VideosFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
