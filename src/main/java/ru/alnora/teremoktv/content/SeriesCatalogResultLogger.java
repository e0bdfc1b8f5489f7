package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentSectionDataModel;

/**
 * Shared stateless instance that passes each catalog ApiResult's full toString to h.a.a_2.a.
 */
final class SeriesCatalogResultLogger<T> implements Consumer<ApiResult<ContentSectionDataModel>> {
    public static final SeriesCatalogResultLogger INSTANCE = new SeriesCatalogResultLogger();

    SeriesCatalogResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ContentSectionDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
