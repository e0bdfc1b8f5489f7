package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import com.tonyodev.fetch2rx.RxFetch;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

/**
 * Builds a VideoDownloadController, and every get() call makes a new one.
 * Nothing is cached here.
 */
public final class VideoDownloadControllerFactory implements Factory {

    private final Provider<UserProfileManager> profileRepositoryProvider;
    private final Provider<ContentRepository> repositoryProvider;
    private final Provider<RxFetch> fetchProvider;

    public VideoDownloadControllerFactory(Provider<UserProfileManager> profileRepositoryProvider, Provider<ContentRepository> repositoryProvider, Provider<RxFetch> fetchProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.fetchProvider = fetchProvider;
    }

    public VideoDownloadController createController() {
        // Java evaluates arguments left to right, so the providers are read in order: profile
        // manager, content repository, then fetch.
        return newInstance(profileRepositoryProvider.get(), repositoryProvider.get(), fetchProvider.get());
    }

    @Override
    public Object get() {
        return createController();
    }

    /**
     * Arguments must follow the VideoDownloadController constructor order: profile manager,
     * content repository, then fetch.
     */
    public static VideoDownloadController newInstance(UserProfileManager profileRepository, ContentRepository repository, RxFetch fetch) {
        return new VideoDownloadController(profileRepository, repository, fetch);
    }

    public static VideoDownloadControllerFactory create(Provider<UserProfileManager> profileRepositoryProvider, Provider<ContentRepository> repositoryProvider, Provider<RxFetch> fetchProvider) {
        return new VideoDownloadControllerFactory(profileRepositoryProvider, repositoryProvider, fetchProvider);
    }
}
