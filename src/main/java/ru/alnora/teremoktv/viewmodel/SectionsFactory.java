package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.content.AccountUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

/**
 * Produces ProfileViewModel2, a new instance on each get(), built from a freshly requested
 * AccountUseCase and Schedulers.
 */
public final class SectionsFactory implements Factory<ProfileViewModel2> {
  private final Provider<AccountUseCase> accountUseCaseProvider;

  private final Provider<Schedulers> schedulersProvider;

  public SectionsFactory(Provider<AccountUseCase> accountUseCaseProvider, Provider<Schedulers> schedulersProvider) {
    this.accountUseCaseProvider = accountUseCaseProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ProfileViewModel2 get() {
    return newInstance(accountUseCaseProvider.get(), schedulersProvider.get());
  }

  public static SectionsFactory create(Provider<AccountUseCase> accountUseCaseProvider, Provider<Schedulers> schedulersProvider) {
    return new SectionsFactory(accountUseCaseProvider, schedulersProvider);
  }

  /**
   * Static form, usable without a factory instance.
   */
  public static ProfileViewModel2 newInstance(AccountUseCase accountUseCase, Schedulers schedulers) {
    return new ProfileViewModel2(accountUseCase, schedulers);
  }
}
