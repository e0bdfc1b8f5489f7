/*
 * Dagger factory for CurrentVideoViewModel that combines constructor injection with field
 * injection. get() builds the view model from the video use case, the videos presenter and the
 * schedulers. It then sets the token authentication interceptor through
 * CurrentVideoViewModelInjector before returning the view model. create wraps the four providers,
 * while newInstance covers only the constructor step.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.content.VideoUseCase;
import ru.alnora.teremoktv.content.VideosPresenter;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class CurrentVideoViewModelFactory implements Factory<CurrentVideoViewModel> {
  private final Provider<VideoUseCase> videoUseCaseProvider;

  private final Provider<VideosPresenter> videosPresenterProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public CurrentVideoViewModelFactory(Provider<VideoUseCase> videoUseCaseProvider,
      Provider<VideosPresenter> videosPresenterProvider, Provider<Schedulers> schedulersProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    this.videoUseCaseProvider = videoUseCaseProvider;
    this.videosPresenterProvider = videosPresenterProvider;
    this.schedulersProvider = schedulersProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public CurrentVideoViewModel get() {
    // The three constructor dependencies are fetched first, and the interceptor provider is read
    // only after construction.
    CurrentVideoViewModel instance = newInstance(videoUseCaseProvider.get(), videosPresenterProvider.get(), schedulersProvider.get());
    // The field is assigned after the constructor returns, so during construction it still holds
    // its default. Only code that runs after get() finishes can use it.
    CurrentVideoViewModelInjector.injectTokenAuthenticationInterceptor(instance, authInterceptorProvider.get());
    return instance;
  }

  public static CurrentVideoViewModelFactory create(Provider<VideoUseCase> videoUseCaseProvider,
      Provider<VideosPresenter> videosPresenterProvider, Provider<Schedulers> schedulersProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new CurrentVideoViewModelFactory(videoUseCaseProvider, videosPresenterProvider, schedulersProvider, authInterceptorProvider);
  }

  /**
   * This skips field injection; callers using it must set the interceptor themselves, for example
   * through CurrentVideoViewModelInjector.
   */
  public static CurrentVideoViewModel newInstance(VideoUseCase videoUseCase, VideosPresenter videosPresenter,
      Schedulers schedulers) {
    return new CurrentVideoViewModel(videoUseCase, videosPresenter, schedulers);
  }
}
