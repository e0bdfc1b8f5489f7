package ru.alnora.teremoktv.content;

import a.b.d_2;
import javax.a.a_2;
import ru.alnora.teremoktv.api.UserProfileManager;

/**
 * Every b() call builds a new ChildProfileInteractor from the provider. Nothing is cached here, so
 * instances are never shared.
 */
public final class ChildProfileInteractorFactory implements d_2 {

    private final a_2<UserProfileManager> profileRepositoryProvider;

    public ChildProfileInteractorFactory(a_2<UserProfileManager> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    public ChildProfileInteractor createInteractor() {
        return newInstance(profileRepositoryProvider.b());
    }

    @Override
    public Object b() {
        return createInteractor();
    }

    /**
     * Lets callers build an interactor from a manager directly, without a provider.
     */
    public static ChildProfileInteractor newInstance(UserProfileManager profileRepository) {
        return new ChildProfileInteractor(profileRepository);
    }

    public static ChildProfileInteractorFactory create(a_2<UserProfileManager> profileRepositoryProvider) {
        return new ChildProfileInteractorFactory(profileRepositoryProvider);
    }
}
