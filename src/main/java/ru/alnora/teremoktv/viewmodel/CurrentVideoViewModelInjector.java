/*
 * Assigns the public token authentication interceptor field on a CurrentVideoViewModel that has
 * already been built.
 */
package ru.alnora.teremoktv.viewmodel;

import ru.alnora.teremoktv.common.AuthInterceptor;

public final class CurrentVideoViewModelInjector {
  public static void injectTokenAuthenticationInterceptor(CurrentVideoViewModel instance,
      AuthInterceptor tokenAuthenticationInterceptor) {
    instance.tokenAuthenticationInterceptor = tokenAuthenticationInterceptor;
  }
}
