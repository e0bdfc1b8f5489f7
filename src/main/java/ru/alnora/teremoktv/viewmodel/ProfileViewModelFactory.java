/*
 * Builds ProfileViewModel instances for Dagger. Each provideViewModel or get() call pulls one
 * value from the account provider and one from the scheduler provider and passes them to
 * newInstance, which runs the constructor. create and the public constructor only store the
 * providers.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class ProfileViewModelFactory implements Factory {
    private final Provider<AccountUseCase> mainModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    public ProfileViewModel provideViewModel() {
        return newInstance(this.mainModelProvider.get(), this.schedulersProvider.get());
    }

    public static ProfileViewModel newInstance(AccountUseCase mainModel, Schedulers schedulers) {
        return new ProfileViewModel(mainModel, schedulers);
    }

    public static ProfileViewModelFactory create(Provider<AccountUseCase> mainModelProvider, Provider<Schedulers> schedulersProvider) {
        return new ProfileViewModelFactory(mainModelProvider, schedulersProvider);
    }

    public ProfileViewModelFactory(Provider<AccountUseCase> mainModelProvider, Provider<Schedulers> schedulersProvider) {
        this.mainModelProvider = mainModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }
}
