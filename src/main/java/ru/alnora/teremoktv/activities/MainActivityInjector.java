/*
 * Two static setters, each writing one field of a MainActivity; they touch separate fields, so
 * they can run in either order.
 */
package ru.alnora.teremoktv.activities;

import androidx.lifecycle.ViewModelProvider;

import ru.alnora.teremoktv.common.AuthInterceptor;

public final class MainActivityInjector {
  public static void setViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory that the activity uses to create its view models.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setAuthInterceptor(MainActivity instance, AuthInterceptor tokenAuthenticationInterceptor) {
    // The field is named for token authentication but takes the AuthInterceptor type.
    instance.tokenAuthenticationInterceptor = tokenAuthenticationInterceptor;
  }
}
