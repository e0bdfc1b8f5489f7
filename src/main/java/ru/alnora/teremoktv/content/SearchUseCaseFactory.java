/*
 * Dagger factory that builds a SearchUseCase around the ContentRepository its provider supplies;
 * get() asks the provider on every call, so whether use cases share a repository depends on that
 * provider's scope.
 */
package ru.alnora.teremoktv.content;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.api.ContentRepository;

public final class SearchUseCaseFactory implements Factory<SearchUseCase> {
  private final Provider<ContentRepository> repositoryProvider;

  public SearchUseCaseFactory(Provider<ContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SearchUseCaseFactory create(Provider<ContentRepository> repositoryProvider) {
    return new SearchUseCaseFactory(repositoryProvider);
  }

  /**
   * Used by get(); it also lets callers build a use case from a repository they already hold.
   */
  public static SearchUseCase newInstance(ContentRepository repository) {
    return new SearchUseCase(repository);
  }
}
