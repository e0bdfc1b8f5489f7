package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import ru.alnora.teremoktv.schedulers.Schedulers;

public final class LoginFragmentInjector {
  public static void injectViewModelFactory(LoginFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The Schedulers value is stored in the navigator field; neither the parameter name nor the
   * method name matches it.
   */
  public static void injectPreferences(LoginFragment instance, Schedulers preferences) {
    instance.navigator = preferences;
  }
}
