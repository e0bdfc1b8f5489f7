/*
 * A Dagger factory that creates MainViewModel instances from providers of the account use case and
 * the schedulers.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class MainViewModelFactory implements Factory<MainViewModel> {
    private final Provider<AccountUseCase> mainModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    @Override
    public MainViewModel get() {
        // Reads both providers again on every call, so each get() returns a separate view model.
        return newInstance(this.mainModelProvider.get(), this.schedulersProvider.get());
    }

    public MainViewModelFactory(Provider<AccountUseCase> mainModelProvider, Provider<Schedulers> schedulersProvider) {
        super();
        this.mainModelProvider = mainModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * A direct construction path that skips the providers; null arguments are rejected by the view
     * model constructor.
     */
    public static final MainViewModel newInstance(AccountUseCase mainModel, Schedulers schedulers) {
        return new MainViewModel(mainModel, schedulers);
    }

    public static final MainViewModelFactory create(Provider<AccountUseCase> mainModelProvider, Provider<Schedulers> schedulersProvider) {
        return new MainViewModelFactory(mainModelProvider, schedulersProvider);
    }
}
