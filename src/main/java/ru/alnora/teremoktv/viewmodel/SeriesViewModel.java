/*
 * Turns the series delivered by SeriesUseCase into ListItemData rows and reports loading state.
 * loadSeries wraps the use case's stream so that subscribing pushes true into loadingSubject,
 * while each delivered list, termination or disposal pushes false. observeLoading exposes that
 * subject. Each SeriesList passes through toItems, which maps each series to one item, and results
 * are delivered on the main-thread scheduler. selectSeries only forwards an id to the use case.
 */
package ru.alnora.teremoktv.viewmodel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.alnora.teremoktv.content.SeriesUseCase;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.SeriesData;
import ru.alnora.teremoktv.data.SeriesList;
import ru.alnora.teremoktv.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesViewModel extends ViewModel {
    private final SeriesUseCase seriesModel;
    private final Schedulers schedulers;
    // Emits true while the series list is being loaded
    private final Subject<Boolean> loadingSubject;

    public SeriesViewModel(SeriesUseCase seriesModel, Schedulers schedulers) {
        super();
        Intrinsics.checkParameterIsNotNull(seriesModel, "seriesModel");
        Intrinsics.checkParameterIsNotNull(schedulers, "schedulers");
        this.seriesModel = seriesModel;
        this.schedulers = schedulers;
        // The subject starts at true, so an observer of observeLoading sees loading before
        // loadSeries is ever subscribed, and a late observer gets the latest value at once.
        BehaviorSubject subject = BehaviorSubject.createDefault(true);
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = subject;
    }

    /**
     * An error result is turned into an empty list without reading the series, so a null series list is
     * tolerated only when isError is true.
     */
    private final List<ListItemData> toItems(SeriesList seriesList) {
        List<ListItemData> items;
        if (seriesList.isError()) {
            items = CollectionsKt.emptyList();
        } else {
            List<SeriesData> series = seriesList.getSeries();
            // On a successful result the series list, each name and each id must be non-null; each
            // null reaches Intrinsics.throwNpe().
            if (series == null) {
                Intrinsics.throwNpe();
            }
            Iterable iterable = series;
            // The list is presized to the series count, falling back to 10 only for an iterable
            // that is not a Collection.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                SeriesData seriesData = (SeriesData) it.next();
                ListItemData.Builder builder = new ListItemData.Builder();
                String seriesName = seriesData.getSeriesName();
                if (seriesName == null) {
                    Intrinsics.throwNpe();
                }
                ListItemData.Builder builder2 = builder.setTitle(seriesName);
                Integer seriesId = seriesData.getSeriesId();
                if (seriesId == null) {
                    Intrinsics.throwNpe();
                }
                // Every item gets the series name as its title, the series id as its id, index 2
                // of the ScreenNames list as its signal id, and type 1. The picture URL and
                // description are copied as they are, nulls included. Example: a result with three
                // series yields three items in the same order.
                arrayList.add(builder2.setId(seriesId).setSignalId(ScreenNames.INSTANCE.getScreenNames().get(2)).setPictureUrl(seriesData.getSeriesImageUrl()).setType(1).setDescription(seriesData.getSeriesDescription()).build());
            }
            items = (List) arrayList;
        }
        return items;
    }

    public final void selectSeries(int seriesId) {
        this.seriesModel.selectSeries(seriesId);
    }

    public Observable<Boolean> observeLoading() {
        Subject<Boolean> subject = this.loadingSubject;
        return subject;
    }

    public Observable<List<ListItemData>> loadSeries() {
        // Subscribing pushes true before the use case emits. doFinally later pushes false when the
        // stream completes, errors or is disposed, so an aborted load does not leave the flag at
        // true.
        Observable<List<ListItemData>> observable = this.seriesModel.getSeries().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                loadingSubject.onNext(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                loadingSubject.onNext(false);
            }
        }).map(new Function<SeriesList, List<ListItemData>>() {
            @Override
            public final List<ListItemData> apply(SeriesList seriesList) {
                Intrinsics.checkParameterIsNotNull(seriesList, "it");
                return toItems(seriesList);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<List<ListItemData>>() {
            // This false is sent on the main thread for each delivered list, so a stream that
            // keeps emitting clears the flag after each emission without waiting to finish;
            // together with doFinally, observers may receive false twice.
            @Override
            public final void accept(List<ListItemData> list) {
                loadingSubject.onNext(false);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(observable, "seriesModel.getSeriesLis…ngSubject.onNext(false) }");
        return observable;
    }
}
