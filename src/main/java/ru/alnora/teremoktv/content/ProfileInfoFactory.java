package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

/**
 * Creates a fresh ProfileInfo on each get. Both providers are read at that call, the profile one
 * first and then the content one.
 */
public final class ProfileInfoFactory implements a.b.d_2 {

    private final javax.a.a_2<UserProfileManager> profileRepositoryProvider;
    private final javax.a.a_2<ContentRepository> contentRepositoryProvider;

    public ProfileInfoFactory(javax.a.a_2<UserProfileManager> provider, javax.a.a_2<ContentRepository> provider2) {
        this.profileRepositoryProvider = provider;
        this.contentRepositoryProvider = provider2;
    }

    /**
     * Builds ProfileInfo from already resolved dependencies without reading any provider.
     */
    public static ProfileInfo newInstance(UserProfileManager userProfileManager, ContentRepository contentRepository) {
        return new ProfileInfo(userProfileManager, contentRepository);
    }

    public static ProfileInfoFactory create(javax.a.a_2<UserProfileManager> provider, javax.a.a_2<ContentRepository> provider2) {
        return new ProfileInfoFactory(provider, provider2);
    }

    public ProfileInfo get() {
        return newInstance(this.profileRepositoryProvider.b(), this.contentRepositoryProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }
}
