/*
 * Assigns SettingsFragment's view-model factory and AuthInterceptor fields directly; each method
 * touches one field and overwrites it without checking the value.
 */
package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import ru.alnora.teremoktv.common.AuthInterceptor;

public final class SettingsFragmentInjector {
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory calls this after injectAuthInterceptor.
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the AuthInterceptor in the fragment's authInterceptor field, which nothing reads.
   */
  public static void injectAuthInterceptor(SettingsFragment instance, AuthInterceptor authInterceptor) {
    instance.authInterceptor = authInterceptor;
  }
}
