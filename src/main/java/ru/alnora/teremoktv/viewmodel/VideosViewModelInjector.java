/*
 * Assigns the public token authentication interceptor field on a VideosViewModel that has already
 * been built.
 */
package ru.alnora.teremoktv.viewmodel;

import ru.alnora.teremoktv.common.AuthInterceptor;

public final class VideosViewModelInjector {
  public static void injectTokenAuthenticationInterceptor(VideosViewModel instance,
      AuthInterceptor tokenAuthenticationInterceptor) {
    instance.tokenAuthenticationInterceptor = tokenAuthenticationInterceptor;
  }
}
