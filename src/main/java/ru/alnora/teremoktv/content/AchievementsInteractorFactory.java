/*
 * Dagger factory that builds an AchievementsInteractor around a UserProfileManager taken from a
 * provider.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.UserProfileManager;

public final class AchievementsInteractorFactory implements Factory<AchievementsInteractor> {
  private final Provider<UserProfileManager> repositoryProvider;

  public AchievementsInteractorFactory(Provider<UserProfileManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AchievementsInteractor get() {
    // The provider is queried on every get(), so each call constructs a new interactor; whether
    // the repository inside is shared depends on that provider.
    return newInstance(repositoryProvider.get());
  }

  public static AchievementsInteractorFactory create(
      Provider<UserProfileManager> repositoryProvider) {
    return new AchievementsInteractorFactory(repositoryProvider);
  }

  public static AchievementsInteractor newInstance(UserProfileManager repository) {
    return new AchievementsInteractor(repository);
  }
}
