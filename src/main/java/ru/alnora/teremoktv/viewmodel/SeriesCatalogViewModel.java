/*
 * Turns the catalog's series list into display items with a loading flag, and forwards series
 * selection and catalog reloads to a SeriesCatalog. loadSeries works in this order: the flag rises
 * on subscription, the list is mapped before the switch to the main thread, each delivered list
 * clears the flag, and doFinally clears it again on termination or disposal. All subscribers to
 * loadSeries share one flag.
 */
package ru.alnora.teremoktv.viewmodel;

import java.util.ArrayList;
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
import ru.alnora.teremoktv.content.SeriesCatalog;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.SeriesData;
import ru.alnora.teremoktv.data.SeriesList;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class SeriesCatalogViewModel extends ViewModel {
    final private SeriesCatalog catalogModel;
    final private Schedulers schedulers;

    // emits true while the series list is loading
    final private Subject<Boolean> loadingSubject;

    public SeriesCatalogViewModel(SeriesCatalog catalogModel, Schedulers schedulers) {
        this.catalogModel = catalogModel;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.valueOf(true));
        this.loadingSubject = subject;
    }

    public Observable<Boolean> getLoading() {
        return this.loadingSubject;
    }

    public Observable<List<ListItemData>> loadSeries() {
        // doFinally sits upstream of both map and observeOn, so it runs off the main thread when
        // the source ends there or is disposed. The doOnNext clear below always runs on the main
        // thread.
        Observable<List<ListItemData>> observable = this.catalogModel.loadSeriesList().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                SeriesCatalogViewModel.getLoadingSubject(SeriesCatalogViewModel.this).onNext(true);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                SeriesCatalogViewModel.getLoadingSubject(SeriesCatalogViewModel.this).onNext(false);
            }
        }).map(new Function<SeriesList, List<ListItemData>>() {
            @Override
            public List<ListItemData> apply(SeriesList it) {
                return SeriesCatalogViewModel.mapSeries(SeriesCatalogViewModel.this, it);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<List<ListItemData>>() {
            @Override
            public void accept(List<ListItemData> list) {
                SeriesCatalogViewModel.getLoadingSubject(SeriesCatalogViewModel.this).onNext(false);
            }
        });
        return observable;
    }

    public final void selectSeries(int seriesId) {
        this.catalogModel.selectSeries(seriesId);
    }

    /**
     * Only the catalog is reloaded; the loading flag keeps its current value.
     */
    public final void reloadCatalog() {
        this.catalogModel.reloadCatalog();
    }

    public static final List<ListItemData> mapSeries(SeriesCatalogViewModel viewModel, SeriesList seriesList) {
        return viewModel.toListItems(seriesList);
    }

    /**
     * An error result becomes an empty list. Otherwise each series becomes one item in source
     * order, with type 1, ScreenNames entry 2 as signal id, and a required name and id; picture
     * and description pass through as given. Example: a catalog of five series yields five items
     * in a list of capacity five. A null list, name or id throws NullPointerException, which
     * reaches loadSeries subscribers as onError.
     */
    private final List<ListItemData> toListItems(SeriesList seriesList) {
        List<ListItemData> result;
        if (seriesList.isError()) {
            result = CollectionsKt.emptyList();
        } else {
            List<SeriesData> series = seriesList.getSeries();
            if (series == null) {
                throw new NullPointerException();
            }
            List<ListItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(series, 10));
            for (SeriesData data : series) {
                ListItemData.Builder builder = new ListItemData.Builder();
                String seriesName = data.getSeriesName();
                if (seriesName == null) {
                    throw new NullPointerException();
                }
                ListItemData.Builder titledBuilder = builder.setTitle(seriesName);
                Integer seriesId = data.getSeriesId();
                if (seriesId == null) {
                    throw new NullPointerException();
                }
                items.add(titledBuilder.setId(seriesId).setSignalId(ScreenNames.getScreenNames().get(2))
                        .setPictureUrl(data.getSeriesImageUrl()).setType(1).setDescription(data.getSeriesDescription())
                        .build());
            }
            result = items;
        }
        return result;
    }

    /**
     * Gives writable access to the flag that the loadSeries callbacks emit through.
     */
    public static final Subject<Boolean> getLoadingSubject(SeriesCatalogViewModel viewModel) {
        return viewModel.loadingSubject;
    }
}
