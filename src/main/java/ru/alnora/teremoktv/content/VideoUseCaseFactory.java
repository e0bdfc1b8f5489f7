/*
 * Dagger factory for VideoUseCase that combines constructor and field injection. Four providers
 * feed the constructor, and the fifth supplies the VideoStorage that is then written into the
 * public filePathProvider field. Each get() asks every provider again and builds a fresh use case.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.api.VideoActionsApi;
import ru.alnora.teremoktv.dialog.VideoStorage;

public final class VideoUseCaseFactory implements Factory<VideoUseCase> {
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<com.tonyodev.fetch2rx.RxFetch> fetchProvider;

  private final Provider<UserProfileManager> profileRepositoryProvider;

  private final Provider<VideoActionsApi> actionsRepositoryProvider;

  /**
   * Not a constructor argument; its value reaches the use case only through VideoUseCaseInjector
   * in get().
   */
  private final Provider<VideoStorage> filePathProviderProvider;

  public VideoUseCaseFactory(Provider<ContentRepository> repositoryProvider,
      Provider<com.tonyodev.fetch2rx.RxFetch> fetchProvider, Provider<UserProfileManager> profileRepositoryProvider,
      Provider<VideoActionsApi> actionsRepositoryProvider, Provider<VideoStorage> filePathProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.fetchProvider = fetchProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.actionsRepositoryProvider = actionsRepositoryProvider;
    this.filePathProviderProvider = filePathProviderProvider;
  }

  @Override
  public VideoUseCase get() {
    // Construction comes first and the storage is set second. An instance from newInstance alone
    // has a null filePathProvider, which saveVideoItem dereferences.
    VideoUseCase instance = newInstance(repositoryProvider.get(), fetchProvider.get(),
        profileRepositoryProvider.get(), actionsRepositoryProvider.get());
    VideoUseCaseInjector.setFilePathProvider(instance, filePathProviderProvider.get());
    return instance;
  }

  public static VideoUseCaseFactory create(Provider<ContentRepository> repositoryProvider,
      Provider<com.tonyodev.fetch2rx.RxFetch> fetchProvider, Provider<UserProfileManager> profileRepositoryProvider,
      Provider<VideoActionsApi> actionsRepositoryProvider, Provider<VideoStorage> filePathProviderProvider) {
    return new VideoUseCaseFactory(repositoryProvider, fetchProvider, profileRepositoryProvider, actionsRepositoryProvider, filePathProviderProvider);
  }

  /**
   * Builds without the file path provider, so callers using this directly must set that field
   * through VideoUseCaseInjector before saving a video.
   */
  public static VideoUseCase newInstance(ContentRepository repository, com.tonyodev.fetch2rx.RxFetch fetch,
      UserProfileManager profileRepository, VideoActionsApi actionsRepository) {
    return new VideoUseCase(repository, fetch, profileRepository, actionsRepository);
  }
}
