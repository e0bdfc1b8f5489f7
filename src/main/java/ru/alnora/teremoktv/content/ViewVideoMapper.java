package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;

/**
 * Reduces a view response to a Boolean that is true only when the response carries data, so error
 * responses become false.
 */
final class ViewVideoMapper<T, R> implements Function<ApiResult<ViewVideoDataModel>, Boolean> {
    public static final ViewVideoMapper INSTANCE = new ViewVideoMapper();

    ViewVideoMapper() {
    }

    @Override
    public final Boolean apply(ApiResult<ViewVideoDataModel> it) {
        d.f.b.j.b(it, "it");
        h.a.a_2.a("Mapping ViewVideoDataModel item to Data...");
        return Boolean.valueOf(it.hasData());
    }
}
