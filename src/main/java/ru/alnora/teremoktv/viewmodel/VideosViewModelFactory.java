/*
 * Dagger factory that builds a new VideosViewModel on every get(). It passes the presenter and
 * schedulers to the constructor, then sets the token authentication interceptor through
 * VideosViewModelInjector. create wraps the three providers. newInstance covers only the
 * constructor step and leaves the interceptor field unset.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.content.VideosPresenter;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class VideosViewModelFactory implements Factory<VideosViewModel> {
  private final Provider<VideosPresenter> videosPresenterProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public VideosViewModelFactory(Provider<VideosPresenter> videosPresenterProvider,
      Provider<Schedulers> schedulersProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.videosPresenterProvider = videosPresenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public VideosViewModel get() {
    // The interceptor is injected only after construction, so the constructor cannot rely on it.
    VideosViewModel instance = newInstance(videosPresenterProvider.get(), schedulersProvider.get());
    // Without this step, isTokenAuthenticated would fail on the returned view model.
    VideosViewModelInjector.injectTokenAuthenticationInterceptor(instance, authInterceptorProvider.get());
    return instance;
  }

  public static VideosViewModelFactory create(Provider<VideosPresenter> videosPresenterProvider,
      Provider<Schedulers> schedulersProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new VideosViewModelFactory(videosPresenterProvider, schedulersProvider, authInterceptorProvider);
  }

  public static VideosViewModel newInstance(VideosPresenter videosPresenter, Schedulers schedulers) {
    return new VideosViewModel(videosPresenter, schedulers);
  }
}
