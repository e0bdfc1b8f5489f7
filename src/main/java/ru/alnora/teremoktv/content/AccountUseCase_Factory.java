/*
 * Dagger factory for AccountUseCase. It holds one Provider per dependency: create wraps four
 * providers, and get pulls one value from each and hands them to newInstance. newInstance can also
 * be called directly with ready-made dependencies, bypassing providers entirely.
 */
package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.PurchaseApi;
import ru.alnora.teremoktv.api.RegistrationRepository;
import ru.alnora.teremoktv.api.UserProfileManager;

/** Фабрика для создания класса бизнес-логики аккаунта */
public final class AccountUseCase_Factory implements dagger.internal.Factory {

    /**
     * The four providers are stored without null checks; a null provider only fails when get
     * dereferences it.
     */
    private final javax.inject.Provider<UserProfileManager> profileRepositoryProvider;

    private final javax.inject.Provider<PurchaseApi> purchaseRepositoryProvider;
    
    private final javax.inject.Provider<RegistrationRepository> registrationRepositoryProvider;

    private final javax.inject.Provider<ContentRepository> contentRepositoryProvider;
    
    public AccountUseCase_Factory(javax.inject.Provider<UserProfileManager> profileRepositoryProvider,
                                  javax.inject.Provider<PurchaseApi> purchaseRepositoryProvider,
                                  javax.inject.Provider<RegistrationRepository> registrationRepositoryProvider,
    javax.inject.Provider<ContentRepository> contentRepositoryProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.purchaseRepositoryProvider = purchaseRepositoryProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    /**
     * Each call asks every provider again and constructs a separate AccountUseCase; the factory
     * caches nothing.
     */
    public AccountUseCase get() {
        return newInstance(profileRepositoryProvider.get(), purchaseRepositoryProvider.get(), registrationRepositoryProvider.get(), contentRepositoryProvider.get());
    }


    /**
     * Only wraps the providers; none of them is asked for a value until get is called.
     */
    public static AccountUseCase_Factory create(javax.inject.Provider<UserProfileManager> profileRepositoryProvider,
                                                javax.inject.Provider<PurchaseApi> purchaseRepositoryProvider,
                                                javax.inject.Provider<RegistrationRepository> registrationRepositoryProvider,
                                                javax.inject.Provider<ContentRepository> contentRepositoryProvider) {
        return new AccountUseCase_Factory(profileRepositoryProvider, purchaseRepositoryProvider, registrationRepositoryProvider, contentRepositoryProvider);
    }

    /**
     * Argument order is profile, purchase, registration, content, matching the constructor. The
     * parameter named authRepository becomes the use case's registrationRepository. Null arguments
     * throw inside the constructor.
     */
    public static AccountUseCase newInstance(UserProfileManager profileRepository,
                                             PurchaseApi purchaseRepository,
                                             RegistrationRepository authRepository,
                                             ContentRepository repository) {
        return new AccountUseCase(profileRepository, purchaseRepository, authRepository, repository);
    }
}
