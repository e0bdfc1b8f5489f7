package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentMainDataModel;

/**
 * Shared stateless hook that hands each sections result's toString() to h.a.a_2.a.
 */
final class SectionsResultLogger<T> implements c.b.d.e_2<ApiResult<ContentMainDataModel>> {
    public static final SectionsResultLogger INSTANCE = new SectionsResultLogger();

    SectionsResultLogger() {
    }

    @Override
    public final void a(ApiResult<ContentMainDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
