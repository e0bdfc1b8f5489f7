package ru.alnora.teremoktv.api;

/**
 * Parameters run api, profile, schedulers, config, unlike the order the fields are declared in.
 * newInstance passes them to UserProfileManager in that order. Every provider is read on each
 * get(), so each call creates a new UserProfileManager.
 */
public final class ProfileFactory implements dagger.internal.Factory<UserProfileManager> {
    private final javax.inject.Provider<ru.alnora.teremoktv.profile.ProfileApi> apiProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.common.AuthInterceptor> configProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.auth.AuthStorage> profileProvider;


    public ProfileFactory(javax.inject.Provider<ru.alnora.teremoktv.profile.ProfileApi> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.auth.AuthStorage> profileProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.common.AuthInterceptor> configProvider) {
        this.apiProvider = apiProvider;
        this.profileProvider = profileProvider;
        this.schedulersProvider = schedulersProvider;
        this.configProvider = configProvider;
    }

    public static UserProfileManager newInstance(ru.alnora.teremoktv.profile.ProfileApi apiService, ru.alnora.teremoktv.auth.AuthStorage profile, ru.alnora.teremoktv.schedulers.Schedulers schedulers, ru.alnora.teremoktv.common.AuthInterceptor config) {
        return new UserProfileManager(apiService, profile, schedulers, config);
    }

    public static ProfileFactory create(javax.inject.Provider<ru.alnora.teremoktv.profile.ProfileApi> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.auth.AuthStorage> profileProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.common.AuthInterceptor> configProvider) {
        return new ProfileFactory(apiProvider, profileProvider, schedulersProvider, configProvider);
    }

    @Override
    public UserProfileManager get() {
        return newInstance(this.apiProvider.get(), this.profileProvider.get(), this.schedulersProvider.get(), this.configProvider.get());
    }
}
