package ru.alnora.teremoktv.viewmodel;

import a.b.d_2;

import javax.a.a_2;

import ru.alnora.teremoktv.content.SeriesUseCase;
import ru.alnora.teremoktv.rx.Schedulers;

/**
 * Each get builds a new SeriesViewModel from the current provider values; no instance is cached
 * here.
 */
public final class SeriesViewModelFactory implements d_2 {
    private final a_2<SeriesUseCase> seriesModelProvider;
    private final a_2<Schedulers> schedulersProvider;

    public SeriesViewModelFactory(a_2<SeriesUseCase> seriesModelProvider, a_2<Schedulers> schedulersProvider) {
        this.seriesModelProvider = seriesModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static SeriesViewModel newInstance(SeriesUseCase series, Schedulers schedulers) {
        return new SeriesViewModel(series, schedulers);
    }

    /**
     * Only stores the providers; they are not read until get is called.
     */
    public static SeriesViewModelFactory create(a_2<SeriesUseCase> seriesModelProvider, a_2<Schedulers> schedulersProvider) {
        return new SeriesViewModelFactory(seriesModelProvider, schedulersProvider);
    }

    public SeriesViewModel get() {
        return newInstance(this.seriesModelProvider.b(), this.schedulersProvider.b());
    }

    @Override
    public Object b() {
        return get();
    }
}
