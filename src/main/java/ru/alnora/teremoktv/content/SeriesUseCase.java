/*
 * Exposes the series stream and a command to load a series' videos. selectSeries forwards to the
 * repository, and getSeries returns the repository's section stream, debounced, logged and mapped
 * to SeriesList.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;
import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.data.SeriesList;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesUseCase {
    private final ContentRepository repository;

    public SeriesUseCase(ContentRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.repository = repository;
    }

    public final void selectSeries(int seriesId) {
        repository.loadVideos(seriesId);
    }

    public final Observable<SeriesList> getSeries() {
        // Of a burst spaced under 400 ms apart, only the last value passes: values at 0 and 250 ms
        // yield one value at 650 ms. Errors are logged before map, so SeriesMapper failures skip
        // that hook.
        Observable map = repository.getSectionObservable()
                .debounce(400L, TimeUnit.MILLISECONDS)
                .doOnError(SeriesErrorLogger.INSTANCE)
                .doOnNext(SeriesResultLogger.INSTANCE)
                .map(SeriesMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "repository.getSeriesData…  }\n                    }");
        return map;
    }
}
