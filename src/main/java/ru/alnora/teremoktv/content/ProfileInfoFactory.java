/*
 * Dagger factory that builds ProfileInfo from two providers. get asks each provider for a
 * dependency and constructs a new ProfileInfo on every call. newInstance builds one directly from
 * dependencies that are already at hand.
 */
package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

public final class ProfileInfoFactory implements dagger.internal.Factory {

    private final javax.inject.Provider<UserProfileManager> profileRepositoryProvider;
    private final javax.inject.Provider<ContentRepository> contentRepositoryProvider;

    public ProfileInfoFactory(javax.inject.Provider<UserProfileManager> profileRepositoryProvider, javax.inject.Provider<ContentRepository> contentRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    public static ProfileInfo newInstance(UserProfileManager userProfileManager, ContentRepository contentRepository) {
        return new ProfileInfo(userProfileManager, contentRepository);
    }

    /**
     * Static creation hook that only wraps the providers; nothing is resolved until get is called.
     */
    public static ProfileInfoFactory create(javax.inject.Provider<UserProfileManager> profileRepositoryProvider, javax.inject.Provider<ContentRepository> contentRepositoryProvider) {
        return new ProfileInfoFactory(profileRepositoryProvider, contentRepositoryProvider);
    }

    /**
     * Providers are read on each call, so what get receives depends on their scoping, not on this
     * factory.
     */
    public ProfileInfo get() {
        return newInstance(this.profileRepositoryProvider.get(), this.contentRepositoryProvider.get());
    }

}
