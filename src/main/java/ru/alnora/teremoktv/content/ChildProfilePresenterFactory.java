package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import com.tonyodev.fetch2rx.RxFetch;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

/**
 * Despite its name, this builds a VideoDownloadController, and every b() call makes a new one.
 * Nothing is cached here.
 */
public final class ChildProfilePresenterFactory implements Factory {

    private final Provider<UserProfileManager> profileRepositoryProvider;
    private final Provider<ContentRepository> repositoryProvider;
    private final Provider<RxFetch> settingsProvider;

    public ChildProfilePresenterFactory(Provider<UserProfileManager> profileRepositoryProvider, Provider<ContentRepository> repositoryProvider, Provider<RxFetch> settingsProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public VideoDownloadController createPresenter() {
        // Java evaluates arguments left to right, so the providers are read in order: profile
        // manager, content repository, then settings.
        return newInstance(profileRepositoryProvider.get(), repositoryProvider.get(), settingsProvider.get());
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    /**
     * Arguments must follow the VideoDownloadController constructor order: profile manager,
     * content repository, then settings.
     */
    public static VideoDownloadController newInstance(UserProfileManager profileRepository, ContentRepository repository, RxFetch settings) {
        return new VideoDownloadController(profileRepository, repository, settings);
    }

    public static ChildProfilePresenterFactory create(Provider<UserProfileManager> profileRepositoryProvider, Provider<ContentRepository> repositoryProvider, Provider<RxFetch> settingsProvider) {
        return new ChildProfilePresenterFactory(profileRepositoryProvider, repositoryProvider, settingsProvider);
    }
}
