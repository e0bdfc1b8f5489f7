package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.ContentRepository;

/**
 * Builds a new SeriesCatalog on every get and reads the repository from the provider at that call,
 * not when the factory is made.
 */
public final class SeriesCatalogFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<ContentRepository> repositoryProvider;

    public SeriesCatalogFactory(javax.inject.Provider<ContentRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static SeriesCatalog newInstance(ContentRepository contentRepository) {
        return new SeriesCatalog(contentRepository);
    }

    public static SeriesCatalogFactory create(javax.inject.Provider<ContentRepository> provider) {
        return new SeriesCatalogFactory(provider);
    }

    public SeriesCatalog get() {
        return newInstance(this.repositoryProvider.get());
    }

}
