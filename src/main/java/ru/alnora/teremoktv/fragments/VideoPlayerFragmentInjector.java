/*
 * Gives a VideoPlayerFragment its view-model factory through a direct field assignment with no
 * checks on the argument.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

public final class VideoPlayerFragmentInjector {
  public static void injectViewModelFactory(VideoPlayerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
