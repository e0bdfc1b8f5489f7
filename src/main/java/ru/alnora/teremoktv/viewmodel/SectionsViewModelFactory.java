/*
 * A Dagger factory that assembles SectionsViewModel from four providers: the sections use case,
 * the series use case, the animation cache and the schedulers. get, newInstance and create pass
 * these in the same order as the view model constructor.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.common.AnimationCache;
import ru.alnora.teremoktv.content.SectionsUseCase;
import ru.alnora.teremoktv.content.SeriesUseCase;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class SectionsViewModelFactory implements Factory<SectionsViewModel> {
    private final Provider<SectionsUseCase> sectionsModelProvider;
    private final Provider<SeriesUseCase> seriesModelProvider;
    private final Provider<AnimationCache> animationFileManagerProvider;
    private final Provider<Schedulers> schedulersProvider;

    @Override
    public SectionsViewModel get() {
        // Each call reads all four providers and builds a new view model. Because the constructor
        // calls reloadSections, every get() also triggers a sections reload.
        return newInstance(this.sectionsModelProvider.get(), this.seriesModelProvider.get(), this.animationFileManagerProvider.get(), this.schedulersProvider.get());
    }

    public SectionsViewModelFactory(Provider<SectionsUseCase> sectionsModelProvider, Provider<SeriesUseCase> seriesModelProvider, Provider<AnimationCache> animationFileManagerProvider, Provider<Schedulers> schedulersProvider) {
        super();
        this.sectionsModelProvider = sectionsModelProvider;
        this.seriesModelProvider = seriesModelProvider;
        this.animationFileManagerProvider = animationFileManagerProvider;
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * Skips the providers; the constructor still rejects null arguments and still triggers the
     * sections reload.
     */
    public static final SectionsViewModel newInstance(SectionsUseCase sectionsModel, SeriesUseCase seriesModel, AnimationCache animationFileManager, Schedulers schedulers) {
        return new SectionsViewModel(sectionsModel, seriesModel, animationFileManager, schedulers);
    }

    /**
     * Only wraps the providers; nothing is read from them until get() runs.
     */
    public static final SectionsViewModelFactory create(Provider<SectionsUseCase> sectionsModelProvider, Provider<SeriesUseCase> seriesModelProvider, Provider<AnimationCache> animationFileManagerProvider, Provider<Schedulers> schedulersProvider) {
        return new SectionsViewModelFactory(sectionsModelProvider, seriesModelProvider, animationFileManagerProvider, schedulersProvider);
    }
}
