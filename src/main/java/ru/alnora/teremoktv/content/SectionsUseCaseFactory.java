/*
 * Dagger factory that builds a SectionsUseCase around the ContentRepository from its provider,
 * asking the provider again on each get(); whether instances share a repository depends on that
 * provider's scope.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.ContentRepository;

public final class SectionsUseCaseFactory implements Factory<SectionsUseCase> {
  private final Provider<ContentRepository> repositoryProvider;

  public SectionsUseCaseFactory(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SectionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SectionsUseCaseFactory create(Provider<ContentRepository> repositoryProvider) {
    return new SectionsUseCaseFactory(repositoryProvider);
  }

  /**
   * Direct construction, also used by get().
   */
  public static SectionsUseCase newInstance(ContentRepository repository) {
    return new SectionsUseCase(repository);
  }
}
