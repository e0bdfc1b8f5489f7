/*
 * Dagger factory that wraps the ContentRepository from its provider in a new SeriesUseCase on each
 * get(); repository sharing follows the provider's scope.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.ContentRepository;

public final class SeriesUseCaseFactory implements Factory<SeriesUseCase> {
  private final Provider<ContentRepository> repositoryProvider;

  public SeriesUseCaseFactory(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeriesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SeriesUseCaseFactory create(Provider<ContentRepository> repositoryProvider) {
    return new SeriesUseCaseFactory(repositoryProvider);
  }

  /**
   * Plain construction path, used by get() and available for building with a repository already at
   * hand.
   */
  public static SeriesUseCase newInstance(ContentRepository repository) {
    return new SeriesUseCase(repository);
  }
}
