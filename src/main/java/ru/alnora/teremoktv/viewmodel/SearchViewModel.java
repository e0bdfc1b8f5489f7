/*
 * Turns the search use case's result stream into list items for display and tracks a loading flag
 * around it. Subscribing raises the flag. The flag drops when the stream ends or is disposed, and
 * again after each list reaches the main thread. mapSearchResults turns each SearchList into
 * items, and an error result becomes an empty list. Item selection and reload go straight to the
 * use case.
 */
package ru.alnora.teremoktv.viewmodel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.content.SearchUseCase;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.SearchData;
import ru.alnora.teremoktv.data.SearchList;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class SearchViewModel extends ViewModel {
    private final SearchUseCase searchModel;
    private final Schedulers schedulers;
    /**
     * Seeded with true, so getLoading reports loading until the first delivered list or the end of
     * the stream clears it.
     */
    private final Subject<Boolean> loadingSubject;

    public SearchViewModel(SearchUseCase searchModel, Schedulers schedulers) {
        super();
        Intrinsics.checkParameterIsNotNull(searchModel, "searchModel");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.searchModel = searchModel;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = subject;
    }

    // Accessor used by the callbacks below
    public static final Subject access$getLoadingSubject$p(SearchViewModel viewModel) {
        return viewModel.loadingSubject;
    }

    public Observable<Boolean> getLoading() {
        return this.loadingSubject;
    }

    /**
     * The order of steps matters: doFinally and map come before observeOn, so they run on the
     * source's thread, while the final doOnNext runs on the main thread after each mapped list has
     * been delivered there.
     */
    public Observable<List<ListItemData>> getSearchResults() {
        Observable observable = this.searchModel.getSearchData().doOnSubscribe((new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                SearchViewModel.access$getLoadingSubject$p(SearchViewModel.this).onNext(true);
            }
        })).doFinally((new Action() {
            @Override
            public final void run() {
                SearchViewModel.access$getLoadingSubject$p(SearchViewModel.this).onNext(false);
            }
        })).map((new Function<SearchList, List<ListItemData>>() {
            @Override
            public final List<ListItemData> apply(SearchList it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // An exception from the mapping, such as a null series list, disposes the
                // upstream, which runs doFinally to clear the flag, and then reaches the
                // subscriber as an error.
                return SearchViewModel.this.mapSearchResults(it);
            }
        })).observeOn(this.schedulers.mainThread());
        Consumer itemsConsumer = (new Consumer() {
            @Override
            public final void accept(Object items) {
                this.handleItems((List)items);
            }

            private final void handleItems(List<? extends ListItemData> ignored) {
                SearchViewModel.access$getLoadingSubject$p(SearchViewModel.this).onNext(false);
            }
        });
        Observable result = observable.doOnNext(itemsConsumer);
        Intrinsics.checkExpressionValueIsNotNull(result, "searchModel.getSearchLis…ngSubject.onNext(false) }");
        return result;
    }

    /**
     * Hands the series id to the use case; nothing here emits a value or changes the flag.
     */
    public final void selectItem(int seriesId) {
        this.searchModel.selectSearchItem(seriesId);
    }

    public final void reloadSearch() {
        this.searchModel.reloadSearch();
    }

    /**
     * Example: a non-error list holding two series with ids 5 and 9 yields two items with those
     * ids, signal id "Videos" and type 6. A null series list or a null series id throws a
     * NullPointerException.
     */
    private final List<ListItemData> mapSearchResults(SearchList searchList) {
        List<ListItemData> items;
        if (searchList.isError()) {
            items = CollectionsKt.emptyList();
        } else {
            List<SearchData> series = searchList.getSeries();
            if (series == null) {
                Intrinsics.throwNpe();
            }
            Iterable<SearchData> iterable = series;
            // The capacity equals the number of series, because a List reports its size.
            Collection<ListItemData> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (SearchData searchData : iterable) {
                ListItemData.Builder builder = new ListItemData.Builder();
                Integer seriesId = searchData.getSeriesId();
                if (seriesId == null) {
                    Intrinsics.throwNpe();
                }
                collection.add(builder
                        .setId(seriesId)
                        .setPictureUrl(searchData.getPictureUrl())
                        .setSignalId(ScreenNames.INSTANCE.getScreenNames().get(2))
                        .setType(6)
                        .build());
            }
            items = (List<ListItemData>)collection;
        }
        return items;
    }
}
