package ru.alnora.teremoktv.content;

import a.b.d_2;
import com.tonyodev.c.b_2;
import javax.a.a_2;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

/**
 * Despite its name, this builds a VideoDownloadController, and every b() call makes a new one.
 * Nothing is cached here.
 */
public final class ChildProfilePresenterFactory implements d_2 {

    private final a_2<UserProfileManager> profileRepositoryProvider;
    private final a_2<ContentRepository> repositoryProvider;
    private final a_2<b_2> settingsProvider;

    public ChildProfilePresenterFactory(a_2<UserProfileManager> profileRepositoryProvider, a_2<ContentRepository> repositoryProvider, a_2<b_2> settingsProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
    }

    public VideoDownloadController createPresenter() {
        // Java evaluates arguments left to right, so the providers are read in order: profile
        // manager, content repository, then settings.
        return newInstance(profileRepositoryProvider.b(), repositoryProvider.b(), settingsProvider.b());
    }

    @Override
    public Object b() {
        return createPresenter();
    }

    /**
     * Arguments must follow the VideoDownloadController constructor order: profile manager,
     * content repository, then settings.
     */
    public static VideoDownloadController newInstance(UserProfileManager profileRepository, ContentRepository repository, b_2 settings) {
        return new VideoDownloadController(profileRepository, repository, settings);
    }

    public static ChildProfilePresenterFactory create(a_2<UserProfileManager> profileRepositoryProvider, a_2<ContentRepository> repositoryProvider, a_2<b_2> settingsProvider) {
        return new ChildProfilePresenterFactory(profileRepositoryProvider, repositoryProvider, settingsProvider);
    }
}
