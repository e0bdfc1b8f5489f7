/*
 * Debug hook run on each sections result in SectionsUseCase before mapping, so it logs the raw
 * result whether it holds data or an error.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentMainDataModel;
import timber.log.Timber;

/**
 * Shared stateless hook that hands each sections result's toString() to Timber.d.
 */
final class SectionsResultLogger<T> implements Consumer<ApiResult<ContentMainDataModel>> {
    public static final SectionsResultLogger INSTANCE = new SectionsResultLogger();

    SectionsResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ContentMainDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
