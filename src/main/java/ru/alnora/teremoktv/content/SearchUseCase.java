package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.data.SearchList;

/** Класс бизнес-логики поиска */
public final class SearchUseCase {

    private final ContentRepository contentRepository;

    public SearchUseCase(ContentRepository repository) {
        d.f.b.j.b(repository, "repository");
        this.contentRepository = repository;
    }

    //Данные поиска
    public final Observable<SearchList> getSearchData() {
        // A result without data maps to a SearchList that holds only the error.
        Observable<SearchList> searchList = contentRepository.getSearchObservable()
                .doOnError(SearchErrorLogger.INSTANCE)
                .doOnNext(SearchResultLogger.INSTANCE)
                .map(SearchMapper.INSTANCE);
        d.f.b.j.a(searchList, "repository.getSearchData… }\n\n                    }");
        return searchList;
    }

    /**
     * The search item id is passed on unchanged as a series id.
     */
    public final void selectSearchItem(int id) {
        contentRepository.loadVideos(id);
    }

    /**
     * Clearing works by calling loadSearch.
     */
    public final void clearSearch() {
        contentRepository.loadSearch();
    }
}
