package ru.alnora.teremoktv.fragments;

import androidx.lifecycle.ViewModelProvider;

import ru.alnora.teremoktv.common.AuthInterceptor;

public final class SettingsFragmentInjector {
  /**
   * Package-level field access: viewModelFactory must not be made private.
   */
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the AuthInterceptor in billingHelper; there is no field named repository, so trace
   * usages through billingHelper.
   */
  public static void injectRepository(SettingsFragment instance, AuthInterceptor repository) {
    instance.billingHelper = repository;
  }
}
