/*
 * Sets FavoriteAndDownloadFragment's viewModelFactory by plain assignment; repeated calls keep
 * only the last value, null included.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class FavoriteAndDownloadFragmentInjector {
  public static void injectViewModelFactory(FavoriteAndDownloadFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
