/*
 * Dagger factory that builds a RegistrationRepository from three providers. get() asks each
 * provider for a value on every call and constructs a new repository each time, so whether
 * instances are shared is decided by the component that uses this factory.
 */
package ru.alnora.teremoktv.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.registration.RegistrationApi;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class RegistrationRepositoryFactory implements Factory<RegistrationRepository> {
    private final Provider<RegistrationApi> apiProvider;
    private final Provider<Schedulers> schedulersProvider;
    private final Provider<AuthInterceptor> tokenStorageProvider;

    /**
     * Builds the repository straight from ready dependencies, without going through providers.
     */
    public static RegistrationRepository newInstance(RegistrationApi api, Schedulers schedulers, AuthInterceptor tokenStorage) {
        return new RegistrationRepository(api, schedulers, tokenStorage);
    }

    /**
     * Does the same as the public constructor.
     */
    public static RegistrationRepositoryFactory create(Provider<RegistrationApi> apiProvider, Provider<Schedulers> schedulersProvider, Provider<AuthInterceptor> tokenStorageProvider) {
        return new RegistrationRepositoryFactory(apiProvider, schedulersProvider, tokenStorageProvider);
    }

    @Override
    public RegistrationRepository get() {
        // Providers are read in constructor order: api, schedulers, then tokenStorage.
        return newInstance(this.apiProvider.get(), this.schedulersProvider.get(), this.tokenStorageProvider.get());
    }

    public RegistrationRepositoryFactory(Provider<RegistrationApi> apiProvider, Provider<Schedulers> schedulersProvider, Provider<AuthInterceptor> tokenStorageProvider) {
        this.apiProvider = apiProvider;
        this.schedulersProvider = schedulersProvider;
        this.tokenStorageProvider = tokenStorageProvider;
    }
}
