/*
 * Debug hook run on each series result in SeriesUseCase after the 400 ms debounce and before
 * mapping, so it logs only the results that survive the debounce, in raw form.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentSectionDataModel;
import timber.log.Timber;

/**
 * Shared stateless hook that hands each series result's toString() to Timber.d.
 */
final class SeriesResultLogger<T> implements Consumer<ApiResult<ContentSectionDataModel>> {
    public static final SeriesResultLogger INSTANCE = new SeriesResultLogger();

    SeriesResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ContentSectionDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
