/*
 * Dagger factory for SeriesCatalog; get pulls a repository from the provider and builds a new
 * SeriesCatalog on each call.
 */
package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.ContentRepository;

public final class SeriesCatalogFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ContentRepository> repositoryProvider;

    public SeriesCatalogFactory(javax.inject.Provider<ContentRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SeriesCatalog newInstance(ContentRepository contentRepository) {
        return new SeriesCatalog(contentRepository);
    }

    /**
     * Only stores the provider; the repository is resolved lazily in get.
     */
    public static SeriesCatalogFactory create(javax.inject.Provider<ContentRepository> repositoryProvider) {
        return new SeriesCatalogFactory(repositoryProvider);
    }

    public SeriesCatalog get() {
        return newInstance(this.repositoryProvider.get());
    }

}
