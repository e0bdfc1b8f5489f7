package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentMainDataModel;

/**
 * Shared stateless hook that hands each sections result's toString() to h.a.a_2.a.
 */
final class SectionsResultLogger<T> implements Consumer<ApiResult<ContentMainDataModel>> {
    public static final SectionsResultLogger INSTANCE = new SectionsResultLogger();

    SectionsResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ContentMainDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
