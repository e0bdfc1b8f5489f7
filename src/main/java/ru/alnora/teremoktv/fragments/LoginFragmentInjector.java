package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import ru.alnora.teremoktv.schedulers.Schedulers;

public final class LoginFragmentInjector {
  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the Schedulers in the fragment's schedulers field, which nothing reads.
   */
  public static void injectSchedulers(LoginFragment instance, Schedulers schedulers) {
    instance.schedulers = schedulers;
  }
}
