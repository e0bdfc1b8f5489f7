/*
 * Dagger factory that builds a new AddChildViewModel on every get(), using the profile interactor
 * and schedulers its providers supply at that moment. create wraps the two providers. newInstance
 * calls the constructor directly when both dependencies are already at hand.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.content.ProfileInteractor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class AddChildViewModelFactory implements Factory<AddChildViewModel> {
  private final Provider<ProfileInteractor> addChildModelProvider;

  private final Provider<Schedulers> schedulersProvider;

  public AddChildViewModelFactory(Provider<ProfileInteractor> addChildModelProvider,
      Provider<Schedulers> schedulersProvider) {
    this.addChildModelProvider = addChildModelProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AddChildViewModel get() {
    // Both providers are read on every call. Whether view models share an interactor instance
    // depends on that provider's scope.
    return newInstance(addChildModelProvider.get(), schedulersProvider.get());
  }

  public static AddChildViewModelFactory create(
      Provider<ProfileInteractor> addChildModelProvider, Provider<Schedulers> schedulersProvider) {
    return new AddChildViewModelFactory(addChildModelProvider, schedulersProvider);
  }

  public static AddChildViewModel newInstance(ProfileInteractor addChildModel,
      Schedulers schedulers) {
    return new AddChildViewModel(addChildModel, schedulers);
  }
}
