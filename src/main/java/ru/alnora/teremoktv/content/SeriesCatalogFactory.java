package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.ContentRepository;

/**
 * Builds a new SeriesCatalog on every get and reads the repository from the provider at that call,
 * not when the factory is made.
 */
public final class SeriesCatalogFactory implements a.b.d_2 {
    private final javax.a.a_2<ContentRepository> repositoryProvider;

    public SeriesCatalogFactory(javax.a.a_2<ContentRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static SeriesCatalog newInstance(ContentRepository contentRepository) {
        return new SeriesCatalog(contentRepository);
    }

    public static SeriesCatalogFactory create(javax.a.a_2<ContentRepository> provider) {
        return new SeriesCatalogFactory(provider);
    }

    public SeriesCatalog get() {
        return newInstance(this.repositoryProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }
}
