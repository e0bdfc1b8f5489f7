/*
 * Search operations. getSearchData wraps ContentRepository's search stream with error logging,
 * raw-result logging and SearchMapper. selectSearchItem and reloadSearch only forward requests to
 * the repository and return nothing.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.data.SearchList;
import kotlin.jvm.internal.Intrinsics;

/** Класс бизнес-логики поиска */
public final class SearchUseCase {

    private final ContentRepository contentRepository;

    public SearchUseCase(ContentRepository repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        this.contentRepository = repository;
    }

    //Данные поиска
    public final Observable<SearchList> getSearchData() {
        Observable<SearchList> searchList = contentRepository.getSearchObservable()
                .doOnError(SearchErrorLogger.INSTANCE)
                .doOnNext(SearchResultLogger.INSTANCE)
                .map(SearchMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(searchList, "repository.getSearchData… }\n\n                    }");
        return searchList;
    }

    /**
     * The id goes to loadVideos unchanged, with no range check here.
     */
    public final void selectSearchItem(int id) {
        contentRepository.loadVideos(id);
    }

    /**
     * Reloading works by calling loadSearch.
     */
    public final void reloadSearch() {
        contentRepository.loadSearch();
    }
}
