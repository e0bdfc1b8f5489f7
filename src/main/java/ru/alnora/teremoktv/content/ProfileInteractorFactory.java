/*
 * Dagger factory that creates a ProfileInteractor from a UserProfileManager provider.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.UserProfileManager;

public final class ProfileInteractorFactory implements Factory<ProfileInteractor> {
  private final Provider<UserProfileManager> repositoryProvider;

  public ProfileInteractorFactory(Provider<UserProfileManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Each get() builds a new interactor. newInstance lets code that already holds a resolved
    // repository build one without a provider.
    return newInstance(repositoryProvider.get());
  }

  public static ProfileInteractorFactory create(
      Provider<UserProfileManager> repositoryProvider) {
    return new ProfileInteractorFactory(repositoryProvider);
  }

  public static ProfileInteractor newInstance(UserProfileManager profileRepository) {
    return new ProfileInteractor(profileRepository);
  }
}
