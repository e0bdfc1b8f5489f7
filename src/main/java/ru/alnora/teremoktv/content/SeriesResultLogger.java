package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentSectionDataModel;

/**
 * Shared stateless hook that hands each series result's toString() to h.a.a_2.a.
 */
final class SeriesResultLogger<T> implements c.b.d.e_2<ApiResult<ContentSectionDataModel>> {
    public static final SeriesResultLogger INSTANCE = new SeriesResultLogger();

    SeriesResultLogger() {
    }

    @Override
    public final void a(ApiResult<ContentSectionDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
