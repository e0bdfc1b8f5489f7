/*
 * Dagger factory that builds a new ChildProfileInteractor on each get() and pulls the
 * UserProfileManager from the provider each time. create wraps a provider, and newInstance builds
 * an interactor directly from a given manager.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.UserProfileManager;

public final class ChildProfileInteractorFactory implements Factory {

    private final Provider<UserProfileManager> profileRepositoryProvider;

    public ChildProfileInteractorFactory(Provider<UserProfileManager> profileRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Provider.get runs once per interactor, so the provider's scoping decides whether interactors
     * share one manager.
     */
    public ChildProfileInteractor createInteractor() {
        return newInstance(profileRepositoryProvider.get());
    }

    @Override
    public Object get() {
        return createInteractor();
    }

    public static ChildProfileInteractor newInstance(UserProfileManager profileRepository) {
        return new ChildProfileInteractor(profileRepository);
    }

    public static ChildProfileInteractorFactory create(Provider<UserProfileManager> profileRepositoryProvider) {
        return new ChildProfileInteractorFactory(profileRepositoryProvider);
    }
}
