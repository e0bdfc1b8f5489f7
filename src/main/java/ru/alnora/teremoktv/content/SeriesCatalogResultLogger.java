/*
 * Logs catalog results after the 400 ms debounce in SeriesCatalog, so only results that survive
 * debouncing are written, each one ahead of SeriesListMapper.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentSectionDataModel;
import timber.log.Timber;

/**
 * Shared stateless instance that passes each catalog ApiResult's full toString to Timber.d.
 */
final class SeriesCatalogResultLogger<T> implements Consumer<ApiResult<ContentSectionDataModel>> {
    /**
     * Carries no state, so the single instance is shared.
     */
    public static final SeriesCatalogResultLogger INSTANCE = new SeriesCatalogResultLogger();

    SeriesCatalogResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ContentSectionDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
