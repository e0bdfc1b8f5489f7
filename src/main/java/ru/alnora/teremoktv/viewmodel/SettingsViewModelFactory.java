/*
 * Builds SettingsViewModel for injection. get() asks each of the two providers once and passes the
 * results to newInstance, while create wraps a pair of providers in a new factory.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

/**
 * Produces SettingsViewModel, a new instance on each get(), built from a freshly requested
 * AccountUseCase and Schedulers.
 */
public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<AccountUseCase> accountUseCaseProvider;

  private final Provider<Schedulers> schedulersProvider;

  public SettingsViewModelFactory(Provider<AccountUseCase> accountUseCaseProvider, Provider<Schedulers> schedulersProvider) {
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The account use case is requested before the schedulers; whether a provider returns a new or
    // a shared object on each call is up to that provider.
    return newInstance(accountUseCaseProvider.get(), schedulersProvider.get());
  }

  public static SettingsViewModelFactory create(Provider<AccountUseCase> accountUseCaseProvider, Provider<Schedulers> schedulersProvider) {
    return new SettingsViewModelFactory(accountUseCaseProvider, schedulersProvider);
  }

  /**
   * Static form, usable without a factory instance.
   */
  public static SettingsViewModel newInstance(AccountUseCase accountUseCase, Schedulers schedulers) {
    return new SettingsViewModel(accountUseCase, schedulers);
  }
}
