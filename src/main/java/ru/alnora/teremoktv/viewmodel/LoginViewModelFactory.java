/*
 * A Dagger factory that builds a LoginViewModel from a registration use case provider and a
 * schedulers provider.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.RegistrationUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
    private final Provider<RegistrationUseCase> loginModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    @Override
    public LoginViewModel get() {
        // Each call asks both providers again and builds a new view model; whether the use case or
        // schedulers are shared between view models depends on how the providers are bound.
        return newInstance(this.loginModelProvider.get(), this.schedulersProvider.get());
    }

    public LoginViewModelFactory(Provider<RegistrationUseCase> loginModelProvider, Provider<Schedulers> schedulersProvider) {
        super();
        this.loginModelProvider = loginModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Builds straight from ready values, skipping the providers; the view model constructor still
     * rejects null arguments.
     */
    public static final LoginViewModel newInstance(RegistrationUseCase loginModel, Schedulers schedulers) {
        return new LoginViewModel(loginModel, schedulers);
    }

    public static final LoginViewModelFactory create(Provider<RegistrationUseCase> loginModelProvider, Provider<Schedulers> schedulersProvider) {
        return new LoginViewModelFactory(loginModelProvider, schedulersProvider);
    }
}
