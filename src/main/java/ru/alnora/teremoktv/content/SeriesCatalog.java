/*
 * Wraps the content repository for the series catalog. loadSeriesList turns catalog results into a
 * SeriesList, while selectSeries and reloadCatalog only forward requests.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.data.SeriesList;

public final class SeriesCatalog {

    private final ContentRepository repository;

    public SeriesCatalog(ContentRepository repository) {
        this.repository = repository;
    }

    public final Observable<SeriesList> loadSeriesList() {
        // debounce emits a catalog result only after 400 ms pass with no newer one, so a burst of
        // results yields just the last. Upstream errors still reach the logger.
        return repository
                .getCatalogObservable()
                .debounce(400L, TimeUnit.MILLISECONDS)
                .doOnError(SeriesCatalogErrorLogger.INSTANCE)
                .doOnNext(SeriesCatalogResultLogger.INSTANCE)
                .map(SeriesListMapper.INSTANCE);
    }

    public final void selectSeries(int seriesId) {
        repository.loadVideos(seriesId);
    }

    public final void reloadCatalog() {
        repository.loadCatalog();
    }
}
