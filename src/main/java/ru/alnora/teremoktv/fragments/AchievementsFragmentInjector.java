/*
 * Writes the given view-model factory straight into the fragment's field, replacing any earlier
 * value without checks.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class AchievementsFragmentInjector {
  public static void injectViewModelFactory(AchievementsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
