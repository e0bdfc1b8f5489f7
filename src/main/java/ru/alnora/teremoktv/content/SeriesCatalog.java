package ru.alnora.teremoktv.content;

import java.util.concurrent.TimeUnit;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.data.SeriesList;

public final class SeriesCatalog {

    private final ContentRepository repository;

    public SeriesCatalog(ContentRepository repository) {
        this.repository = repository;
    }

    /**
     * Passes 400 milliseconds to a, attaches the error and result handlers, and only then lets
     * SeriesListMapper turn the ApiResult into a SeriesList.
     */
    public final c.b.j<SeriesList> loadSeriesList() {
        return repository
                .getCatalogData()
                .a(400L, TimeUnit.MILLISECONDS)
                .a((c.b.d.e_2) SeriesCatalogErrorLogger.INSTANCE)
                .b((c.b.d.e_2) SeriesCatalogResultLogger.INSTANCE)
                .a((c.b.d.f_2) SeriesListMapper.INSTANCE);
    }

    public final void selectSection(int sectionId) {
        repository.loadVideos(sectionId);
    }

    public final void clearCache() {
        repository.loadCatalog();
    }
}
