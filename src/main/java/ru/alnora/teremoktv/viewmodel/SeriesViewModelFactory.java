/*
 * Dagger provider for SeriesViewModel. get() asks each injected Provider for a dependency and
 * builds a new view model on every call. The static newInstance and create methods build the view
 * model or the factory directly from the arguments they are given.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.alnora.teremoktv.content.SeriesUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class SeriesViewModelFactory implements Factory {
    private final Provider<SeriesUseCase> seriesModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    public SeriesViewModelFactory(Provider<SeriesUseCase> seriesModelProvider, Provider<Schedulers> schedulersProvider) {
        this.seriesModelProvider = seriesModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static SeriesViewModel newInstance(SeriesUseCase series, Schedulers schedulers) {
        return new SeriesViewModel(series, schedulers);
    }

    public static SeriesViewModelFactory create(Provider<SeriesUseCase> seriesModelProvider, Provider<Schedulers> schedulersProvider) {
        return new SeriesViewModelFactory(seriesModelProvider, schedulersProvider);
    }

    /**
     * Nothing is cached here, so two get() calls return two separate view models.
     */
    public SeriesViewModel get() {
        return newInstance(this.seriesModelProvider.get(), this.schedulersProvider.get());
    }

}
