/*
 * Supplies FavoriteAndDownloadViewModel to Dagger. provideViewModel, and get() through it, reads
 * the controller provider and the scheduler provider each time it runs and passes both values to
 * newInstance, which calls the constructor. create is a static alternative to the public
 * constructor; both only store the providers.
 */
package ru.alnora.teremoktv.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.alnora.teremoktv.content.VideoDownloadController;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class FavoriteAndDownloadViewModelFactory implements Factory {
    private final Provider<VideoDownloadController> favoriteAndDownloadModelProvider;
    private final Provider<Schedulers> schedulersProvider;

    public FavoriteAndDownloadViewModel provideViewModel() {
        return newInstance(this.favoriteAndDownloadModelProvider.get(), this.schedulersProvider.get());
    }

    public static FavoriteAndDownloadViewModel newInstance(VideoDownloadController favoriteAndDownloadModel, Schedulers schedulers) {
        return new FavoriteAndDownloadViewModel(favoriteAndDownloadModel, schedulers);
    }

    public static FavoriteAndDownloadViewModelFactory create(Provider<VideoDownloadController> favoriteAndDownloadModelProvider, Provider<Schedulers> schedulersProvider) {
        return new FavoriteAndDownloadViewModelFactory(favoriteAndDownloadModelProvider, schedulersProvider);
    }

    public FavoriteAndDownloadViewModelFactory(Provider<VideoDownloadController> favoriteAndDownloadModelProvider, Provider<Schedulers> schedulersProvider) {
        this.favoriteAndDownloadModelProvider = favoriteAndDownloadModelProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public Object get() {
        return provideViewModel();
    }
}
