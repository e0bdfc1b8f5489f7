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
public final class PresenterFactory implements Factory<VideosPresenter> {
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<VideoActionsApi> achievementRepositoryProvider;

  private final Provider<UserProfileManager> profileRepositoryProvider;

  private final Provider<RxFetch> eventBusProvider;

  private final Provider<VideoStorage> sessionProvider;

  public PresenterFactory(Provider<ContentRepository> repositoryProvider,
      Provider<VideoActionsApi> achievementRepositoryProvider,
      Provider<UserProfileManager> profileRepositoryProvider,
      Provider<RxFetch> eventBusProvider, Provider<VideoStorage> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public VideosPresenter get() {
    // Constructor arguments in order: ContentRepository, VideoActionsApi, UserProfileManager, then
    // the RxFetch instance.
    VideosPresenter instance = newInstance(repositoryProvider.get(), achievementRepositoryProvider.get(), profileRepositoryProvider.get(), eventBusProvider.get());
    // Must run after construction. A presenter made through newInstance alone has no VideoStorage
    // set.
    PresenterMembersInjector.injectBus(instance, sessionProvider.get());
    return instance;
  }

  public static PresenterFactory create(Provider<ContentRepository> repositoryProvider,
      Provider<VideoActionsApi> achievementRepositoryProvider,
      Provider<UserProfileManager> profileRepositoryProvider,
      Provider<RxFetch> eventBusProvider, Provider<VideoStorage> sessionProvider) {
    return new PresenterFactory(repositoryProvider, achievementRepositoryProvider, profileRepositoryProvider, eventBusProvider, sessionProvider);
  }

  /**
   * Does no field injection, so callers need injectBus as well.
   */
  public static VideosPresenter newInstance(ContentRepository repository,
      VideoActionsApi achievementRepository, UserProfileManager profileRepository,
      RxFetch netMonitor) {
    return new VideosPresenter(repository, achievementRepository, profileRepository, netMonitor);
  }
}
