/*
 * Converts a raw search ApiResult from SearchUseCase.getSearchData into a SearchList. On success
 * it holds SearchData items, each with a series id and picture URL; otherwise it holds the error.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import java.util.ArrayList;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.SearchData;
import ru.alnora.teremoktv.data.SearchItemDataModel;
import ru.alnora.teremoktv.data.SearchList;
import ru.alnora.teremoktv.data.content.ContentSearchDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class SearchMapper<T, R> implements Function {

    public static final SearchMapper INSTANCE = new SearchMapper();

    @Override
    public Object apply(Object o) {
        return map((ApiResult<ContentSearchDataModel>) o);
    }

    /**
     * The list is filled whenever getData is non-null, and hasData is checked only afterwards.
     * With data, two items yield a two-element list. Without data, the list is dropped and
     * SearchList(null, error) is returned. When data is present, getItems is expected to be
     * non-null, or the loop throws.
     */
    public final SearchList map(ApiResult<ContentSearchDataModel> apiResult) {
        Intrinsics.checkParameterIsNotNull(apiResult, "it");
        Timber.d("Mapping sections to UIData...");
        ArrayList list = new ArrayList();
        if (apiResult.getData() != null) {
            for (SearchItemDataModel searchItemDataModel : apiResult.getData().getItems()) {
                list.add(new SearchData(Integer.valueOf(searchItemDataModel.getSeriesId()), searchItemDataModel.getPictureUrl()));
            }
        }
        return apiResult.hasData() ? new SearchList(list, null) : new SearchList(null, apiResult.getError());
    }
}
