/*
 * A Dagger factory that builds SearchViewModel instances from a search use case provider and a
 * schedulers provider.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.SearchUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class SearchViewModelFactory implements Factory<SearchViewModel> {
    private final Provider<SearchUseCase> searchModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    @Override
    public SearchViewModel get() {
        // Each call reads both providers and constructs a new view model.
        return newInstance(this.searchModelProvider.get(), this.schedulersProvider.get());
    }

    /**
     * The providers are stored as given and are only used when get() runs.
     */
    public SearchViewModelFactory(Provider<SearchUseCase> searchModelProvider, Provider<Schedulers> schedulersProvider) {
        super();
        this.searchModelProvider = searchModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Constructs without the providers; the view model constructor still rejects null arguments.
     */
    public static final SearchViewModel newInstance(SearchUseCase searchModel, Schedulers schedulers) {
        return new SearchViewModel(searchModel, schedulers);
    }

    public static final SearchViewModelFactory create(Provider<SearchUseCase> searchModelProvider, Provider<Schedulers> schedulersProvider) {
        return new SearchViewModelFactory(searchModelProvider, schedulersProvider);
    }
}
