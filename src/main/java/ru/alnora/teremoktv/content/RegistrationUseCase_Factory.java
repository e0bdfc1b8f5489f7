package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.RegistrationRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

/** Фабрика для создания класса бизнес-логики авторизации и регистрации */
public final class RegistrationUseCase_Factory implements a.b.d_2 {

    private final javax.a.a_2<RegistrationRepository> authRepositoryProvider;

    private final javax.a.a_2<UserProfileManager> profileRepositoryProvider;

    public RegistrationUseCase_Factory(javax.a.a_2<RegistrationRepository> authRepositoryProvider,
                                    javax.a.a_2<UserProfileManager> profileRepositoryProvider) {
        this.authRepositoryProvider = authRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
    }

    /**
     * Each call builds a new RegistrationUseCase from what the two providers return at that
     * moment. Nothing is cached here.
     */
    public RegistrationUseCase get() {
        return newInstance(authRepositoryProvider.b(), profileRepositoryProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }

    public static RegistrationUseCase_Factory create(javax.a.a_2<RegistrationRepository> authRepositoryProvider,
                                                     javax.a.a_2<UserProfileManager> profileRepositoryProvider) {
        return new RegistrationUseCase_Factory(authRepositoryProvider, profileRepositoryProvider);
    }

    /**
     * The argument order follows the RegistrationUseCase constructor: registration repository
     * first, then profile manager.
     */
    public static RegistrationUseCase newInstance(RegistrationRepository authRepository, UserProfileManager profileRepository) {
        return new RegistrationUseCase(authRepository, profileRepository);
    }
}
