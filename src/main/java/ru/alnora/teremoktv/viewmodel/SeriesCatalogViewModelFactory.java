/*
 * Produces SeriesCatalogViewModel instances for Dagger. provideViewModel, and get() through it,
 * reads the catalog provider and the scheduler provider on every call and hands the values to
 * newInstance, which invokes the constructor. create and the public constructor only retain the
 * providers.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.SeriesCatalog;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class SeriesCatalogViewModelFactory implements Factory {
    private final Provider<SeriesCatalog> catalogModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    public SeriesCatalogViewModel provideViewModel() {
        return newInstance(this.catalogModelProvider.get(), this.schedulersProvider.get());
    }

    public static SeriesCatalogViewModel newInstance(SeriesCatalog catalogModel, Schedulers schedulers) {
        return new SeriesCatalogViewModel(catalogModel, schedulers);
    }

    public static SeriesCatalogViewModelFactory create(Provider<SeriesCatalog> catalogModelProvider, Provider<Schedulers> schedulersProvider) {
        return new SeriesCatalogViewModelFactory(catalogModelProvider, schedulersProvider);
    }

    public SeriesCatalogViewModelFactory(Provider<SeriesCatalog> catalogModelProvider, Provider<Schedulers> schedulersProvider) {
        this.catalogModelProvider = catalogModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }
}
