package ru.alnora.teremoktv.viewmodel;

import androidx.lifecycle.u;

import c.b.d.e_2;
import c.b.d.f_2;
import c.b.i.a_2;
import c.b.i.b_2;

import d.a.h_2;
import d.f.b.j;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ru.alnora.teremoktv.content.SeriesUseCase;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.SeriesData;
import ru.alnora.teremoktv.data.SeriesList;
import ru.alnora.teremoktv.rx.Schedulers;

/**
 * View model for the series screen: maps series into list items and exposes a loading flag that
 * starts out as true.
 */
public final class SeriesViewModel extends u {
    private final SeriesUseCase seriesModel;
    private final Schedulers schedulers;
    // Emits true while the series list is being loaded
    private final b_2<Boolean> loadingSubject;

    public SeriesViewModel(SeriesUseCase seriesModel, Schedulers schedulers) {
        super();
        j.b(seriesModel, "seriesModel");
        j.b(schedulers, "schedulers");
        this.seriesModel = seriesModel;
        this.schedulers = schedulers;
        // Starts from true, so observers see loading before loadSeries has been called.
        a_2 subject = a_2.b(true);
        j.a(subject, "BehaviorSubject.createDefault(true)");
        this.loadingSubject = (b_2) subject;
    }

    /**
     * An error result is turned into h_2.a() without reading the series, so a null series list is
     * tolerated only when isError is true.
     */
    private final List<ListItemData> toItems(SeriesList seriesList) {
        List<ListItemData> items;
        if (seriesList.isError()) {
            items = h_2.a();
        } else {
            List<SeriesData> series = seriesList.getSeries();
            // On a successful result the series list, each name and each id must be non-null; each
            // null reaches j.a().
            if (series == null) {
                j.a();
            }
            Iterable iterable = (Iterable) series;
            Collection arrayList = new ArrayList(h_2.a(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                SeriesData seriesData = (SeriesData) it.next();
                ListItemData.Builder builder = new ListItemData.Builder();
                String seriesName = seriesData.getSeriesName();
                if (seriesName == null) {
                    j.a();
                }
                ListItemData.Builder builder2 = builder.setTitle(seriesName);
                Integer seriesId = seriesData.getSeriesId();
                if (seriesId == null) {
                    j.a();
                }
                // Every series item gets the same signal id, entry 2 of ScreenNames, and type 1;
                // picture URL and description are passed on unchecked.
                arrayList.add(builder2.setId(seriesId).setSignalId((String) ScreenNames.INSTANCE.getScreenNames().get(2)).setPictureUrl(seriesData.getSeriesImageUrl()).setType(1).setDescription(seriesData.getSeriesDescription()).build());
            }
            items = (List) arrayList;
        }
        return items;
    }

    public final void selectSeries(int seriesId) {
        this.seriesModel.selectSeries(seriesId);
    }

    public c.b.j<Boolean> observeLoading() {
        b_2<Boolean> subject = this.loadingSubject;
        return subject;
    }

    public c.b.j<List<ListItemData>> loadSeries() {
        c.b.j<List<ListItemData>> observable = this.seriesModel.getSeries().c(new e_2<c.b.b.b_2>() {
            @Override
            public final void a(c.b.b.b_2 disposable) {
                // Set again for every new load, so a reload shows loading even after an earlier
                // load cleared it.
                loadingSubject.b_(true);
            }
        }).a(new c.b.d.a_2() {
            @Override
            public final void a() {
                loadingSubject.b_(false);
            }
        }).a(new f_2<SeriesList, List<ListItemData>>() {
            @Override
            public final List<ListItemData> a(SeriesList seriesList) {
                j.b(seriesList, "it");
                return toItems(seriesList);
            }
        }).a(this.schedulers.mainThread()).b(new e_2<List<ListItemData>>() {
            @Override
            public final void a(List<ListItemData> list) {
                // Loading is cleared both here and in the action above; both write false, so their
                // order does not matter.
                loadingSubject.b_(false);
            }
        });
        j.a(observable, "seriesModel.getSeriesLis…ngSubject.onNext(false) }");
        return observable;
    }
}
