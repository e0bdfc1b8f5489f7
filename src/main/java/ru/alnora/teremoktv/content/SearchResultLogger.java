/*
 * As the doOnNext hook of SearchUseCase.getSearchData, writes each raw search result's toString at
 * debug level before SearchMapper converts it.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentSearchDataModel;
import timber.log.Timber;

final class SearchResultLogger<T> implements Consumer<ApiResult<ContentSearchDataModel>> {

    public static final SearchResultLogger INSTANCE = new SearchResultLogger();

    @Override
    public final void accept(ApiResult<ContentSearchDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
