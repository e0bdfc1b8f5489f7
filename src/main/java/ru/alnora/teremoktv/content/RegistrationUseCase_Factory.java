/*
 * Dagger factory for RegistrationUseCase. create stores the two providers, and get asks each for a
 * value and passes both to newInstance, which calls the constructor.
 */
package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.RegistrationRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

/** Фабрика для создания класса бизнес-логики авторизации и регистрации */
public final class RegistrationUseCase_Factory implements dagger.internal.Factory {

    private final javax.inject.Provider<RegistrationRepository> authRepositoryProvider;

    private final javax.inject.Provider<UserProfileManager> profileRepositoryProvider;

    public RegistrationUseCase_Factory(javax.inject.Provider<RegistrationRepository> authRepositoryProvider,
                                    javax.inject.Provider<UserProfileManager> profileRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Builds a new use case on every call; nothing is cached here.
     */
    public RegistrationUseCase get() {
        return newInstance(authRepositoryProvider.get(), profileRepositoryProvider.get());
    }


    public static RegistrationUseCase_Factory create(javax.inject.Provider<RegistrationRepository> authRepositoryProvider,
                                                     javax.inject.Provider<UserProfileManager> profileRepositoryProvider) {
        return new RegistrationUseCase_Factory(authRepositoryProvider, profileRepositoryProvider);
    }

    /**
     * The registration repository comes first and the profile manager second, matching the
     * constructor; null arguments throw there.
     */
    public static RegistrationUseCase newInstance(RegistrationRepository authRepository, UserProfileManager profileRepository) {
        return new RegistrationUseCase(authRepository, profileRepository);
    }
}
