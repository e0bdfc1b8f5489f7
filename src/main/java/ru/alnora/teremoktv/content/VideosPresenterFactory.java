/*
 * Each get() reads all five providers and returns a new presenter. Four values go to the
 * constructor. The VideoStorage is then set through PresenterMembersInjector, which needs the
 * constructed presenter. create and the constructor take the same argument order, and newInstance
 * covers only the constructor step.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import com.tonyodev.fetch2rx.RxFetch;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.api.VideoActionsApi;
import ru.alnora.teremoktv.dialog.VideoStorage;

/**
 * Creates a VideosPresenter with four constructor dependencies, then sets its VideoStorage field
 * afterwards.
 */
public final class VideosPresenterFactory implements Factory<VideosPresenter> {
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<VideoActionsApi> actionsRepositoryProvider;

  private final Provider<UserProfileManager> profileRepositoryProvider;

  private final Provider<RxFetch> fetchProvider;

  /**
   * The only dependency not passed to the constructor. It is read after the presenter exists.
   */
  private final Provider<VideoStorage> filePathProviderProvider;

  public VideosPresenterFactory(Provider<ContentRepository> repositoryProvider,
      Provider<VideoActionsApi> actionsRepositoryProvider,
      Provider<UserProfileManager> profileRepositoryProvider,
      Provider<RxFetch> fetchProvider, Provider<VideoStorage> filePathProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.actionsRepositoryProvider = actionsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.fetchProvider = fetchProvider;
    this.filePathProviderProvider = filePathProviderProvider;
  }

  /**
   * Nothing is cached, so two calls give two presenters, each built with fresh provider reads.
   */
  @Override
  public VideosPresenter get() {
    // Constructor arguments in order: ContentRepository, VideoActionsApi, UserProfileManager, then
    // the RxFetch instance.
    VideosPresenter instance = newInstance(repositoryProvider.get(), actionsRepositoryProvider.get(), profileRepositoryProvider.get(), fetchProvider.get());
    // Must run after construction. A presenter made through newInstance alone has no VideoStorage
    // set.
    PresenterMembersInjector.injectFilePathProvider(instance, filePathProviderProvider.get());
    // Returned only once field injection is done, so callers never see a presenter without its
    // VideoStorage.
    return instance;
  }

  public static VideosPresenterFactory create(Provider<ContentRepository> repositoryProvider,
      Provider<VideoActionsApi> actionsRepositoryProvider,
      Provider<UserProfileManager> profileRepositoryProvider,
      Provider<RxFetch> fetchProvider, Provider<VideoStorage> filePathProviderProvider) {
    // All five provider types differ, so passing them in the wrong order does not compile.
    return new VideosPresenterFactory(repositoryProvider, actionsRepositoryProvider, profileRepositoryProvider, fetchProvider, filePathProviderProvider);
  }

  /**
   * Does no field injection, so callers need injectFilePathProvider as well.
   */
  public static VideosPresenter newInstance(ContentRepository repository,
      VideoActionsApi actionsRepository, UserProfileManager profileRepository,
      RxFetch fetch) {
    // Argument order matches the VideosPresenter constructor, which is also the order get() reads
    // its providers.
    return new VideosPresenter(repository, actionsRepository, profileRepository, fetch);
  }
}
