/*
 * Dagger factory that builds UserProfileManager from four injected providers; create wraps the
 * providers, get resolves them and hands the values to newInstance, which calls the constructor
 * directly and can also be used without any providers.
 */
package ru.alnora.teremoktv.api;

/**
 * Parameters run api, authStorage, schedulers, authInterceptor, unlike the order the fields are declared in.
 * newInstance passes them to UserProfileManager in that order. Every provider is read on each
 * get(), so each call creates a new UserProfileManager.
 */
public final class ProfileFactory implements dagger.internal.Factory<UserProfileManager> {
    /**
     * Fields are only read in get, so their declaration order has no effect; only the argument
     * order of the constructor and newInstance matters.
     */
    private final javax.inject.Provider<ru.alnora.teremoktv.profile.ProfileApi> apiProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.common.AuthInterceptor> authInterceptorProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider;
    private final javax.inject.Provider<ru.alnora.teremoktv.auth.AuthStorage> authStorageProvider;


    /**
     * Stores each provider without calling it, so nothing is resolved until get.
     */
    public ProfileFactory(javax.inject.Provider<ru.alnora.teremoktv.profile.ProfileApi> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.auth.AuthStorage> authStorageProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.common.AuthInterceptor> authInterceptorProvider) {
        this.apiProvider = apiProvider;
        this.authStorageProvider = authStorageProvider;
        this.schedulersProvider = schedulersProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    public static UserProfileManager newInstance(ru.alnora.teremoktv.profile.ProfileApi apiService, ru.alnora.teremoktv.auth.AuthStorage authStorage, ru.alnora.teremoktv.schedulers.Schedulers schedulers, ru.alnora.teremoktv.common.AuthInterceptor authInterceptor) {
        return new UserProfileManager(apiService, authStorage, schedulers, authInterceptor);
    }

    /**
     * Static entry point with the same argument order as the constructor, returning a fresh
     * factory on each call.
     */
    public static ProfileFactory create(javax.inject.Provider<ru.alnora.teremoktv.profile.ProfileApi> apiProvider, javax.inject.Provider<ru.alnora.teremoktv.auth.AuthStorage> authStorageProvider, javax.inject.Provider<ru.alnora.teremoktv.schedulers.Schedulers> schedulersProvider, javax.inject.Provider<ru.alnora.teremoktv.common.AuthInterceptor> authInterceptorProvider) {
        return new ProfileFactory(apiProvider, authStorageProvider, schedulersProvider, authInterceptorProvider);
    }

    @Override
    public UserProfileManager get() {
        // Providers are resolved left to right in the constructor's order, api first and
        // authInterceptor last; a provider that throws stops the ones after it.
        return newInstance(this.apiProvider.get(), this.authStorageProvider.get(), this.schedulersProvider.get(), this.authInterceptorProvider.get());
    }
}
