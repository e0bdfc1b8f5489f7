/*
 * Dagger factory that builds a new AchievementsViewModel on every get(), passing the interactor
 * and schedulers its providers return at call time. create wraps the two providers. newInstance
 * calls the constructor directly for code that already holds both dependencies.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.content.AchievementsInteractor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class AchievementsViewModelFactory implements Factory<AchievementsViewModel> {
  private final Provider<AchievementsInteractor> achievementsModelProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AchievementsViewModelFactory(Provider<AchievementsInteractor> achievementsModelProvider,
      Provider<Schedulers> schedulersProvider) {
    this.achievementsModelProvider = achievementsModelProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AchievementsViewModel get() {
    // The interactor is fetched before the schedulers. Whether each is shared between view models
    // depends on how its provider is scoped.
    return newInstance(achievementsModelProvider.get(), schedulersProvider.get());
  }

  public static AchievementsViewModelFactory create(
      Provider<AchievementsInteractor> achievementsModelProvider,
      Provider<Schedulers> schedulersProvider) {
    return new AchievementsViewModelFactory(achievementsModelProvider, schedulersProvider);
  }

  public static AchievementsViewModel newInstance(AchievementsInteractor achievementsModel,
      Schedulers schedulers) {
    return new AchievementsViewModel(achievementsModel, schedulers);
  }
}
