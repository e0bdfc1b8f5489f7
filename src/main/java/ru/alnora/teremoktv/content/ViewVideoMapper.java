/*
 * Turns the result of a view-video action into a Boolean: true when the result carries data, false
 * otherwise, so the error inside a failed result is dropped. It is shared and stateless.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.actions.ViewVideoDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class ViewVideoMapper<T, R> implements Function<ApiResult<ViewVideoDataModel>, Boolean> {
    public static final ViewVideoMapper INSTANCE = new ViewVideoMapper();

    ViewVideoMapper() {
    }

    @Override
    public final Boolean apply(ApiResult<ViewVideoDataModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Timber.d("Mapping ViewVideoDataModel item to Data...");
        return Boolean.valueOf(it.hasData());
    }
}
