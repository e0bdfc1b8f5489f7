package ru.alnora.teremoktv.viewmodel;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import ru.alnora.teremoktv.content.VideoDownloadController;
import ru.alnora.teremoktv.data.DownloadVideosData;
import ru.alnora.teremoktv.data.DownloadVideosList;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.VideosData;
import ru.alnora.teremoktv.data.VideosList;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class FavoriteAndDownloadViewModel extends ViewModel {
    final private VideoDownloadController favoriteAndDownloadModel;
    final private Schedulers schedulers;

    // emits true while the favorite videos are loading
    final private Subject<Boolean> loadingSubject;

    public FavoriteAndDownloadViewModel(VideoDownloadController favoriteAndDownloadModel, Schedulers schedulers) {
        this.favoriteAndDownloadModel = favoriteAndDownloadModel;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.valueOf(true));
        this.loadingSubject = subject;
    }

    public Observable<Boolean> getLoading() {
        return this.loadingSubject;
    }

    public Observable<Pair<List<ListItemData>, List<ListItemData>>> loadFavoritesAndDownloads() {
        // Here observeOn comes before the flag callbacks, so the first-favorites clear runs on the
        // main thread, as does the doFinally clear when the stream terminates. doOnSubscribe still
        // fires on the subscribing thread.
        ObservableSource<VideosList> favorites = this.favoriteAndDownloadModel.getFavoriteVideos().observeOn(this.schedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                FavoriteAndDownloadViewModel.getLoadingSubject(FavoriteAndDownloadViewModel.this).onNext(true);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                FavoriteAndDownloadViewModel.getLoadingSubject(FavoriteAndDownloadViewModel.this).onNext(false);
            }
        }).doOnNext(new Consumer<VideosList>() {
            @Override
            public void accept(VideosList list) {
                FavoriteAndDownloadViewModel.getLoadingSubject(FavoriteAndDownloadViewModel.this).onNext(false);
            }
        });
        // combineLatest emits nothing until both sources have produced a value. After that it
        // re-emits on each new value from either source, pairing it with the other source's latest
        // value. As a result, the flag can already be false while no pair has been delivered.
        // Example: favorites F1, then saved S1, gives the pair (F1,S1); a later S2 gives (F1,S2),
        // and F1 is mapped again. The pair is not moved to the main thread here, so it arrives on
        // the thread of whichever source triggered it.
        Observable<Pair<List<ListItemData>, List<ListItemData>>> observable = Observable.combineLatest(favorites, this.favoriteAndDownloadModel.getSavedVideos(),
                new BiFunction<VideosList, DownloadVideosList, Pair<List<ListItemData>, List<ListItemData>>>() {
            @Override
            public Pair<List<ListItemData>, List<ListItemData>> apply(VideosList fav, DownloadVideosList saved) {
                return new Pair<>(FavoriteAndDownloadViewModel.mapVideos(FavoriteAndDownloadViewModel.this, fav),
                        FavoriteAndDownloadViewModel.mapDownloads(FavoriteAndDownloadViewModel.this, saved));
            }
        });
        return observable;
    }

    public final void pauseDownload(int videoId) {
        this.favoriteAndDownloadModel.pauseDownload(videoId);
    }

    public final void selectVideo(int videoId) {
        this.favoriteAndDownloadModel.selectVideo(videoId);
    }

    /**
     * Reloads the saved videos; the loading flag keeps its value.
     */
    public final void reloadSavedVideos() {
        this.favoriteAndDownloadModel.reloadSavedVideos();
    }

    public final void resumeDownload(int videoId) {
        this.favoriteAndDownloadModel.resumeDownload(videoId);
    }

    public final void deleteDownload(int videoId) {
        this.favoriteAndDownloadModel.deleteDownload(videoId);
    }

    public final void retryDownload(int videoId) {
        this.favoriteAndDownloadModel.retryDownload(videoId);
    }

    /**
     * Returns the controller's isProfileEnabled result. No download state is consulted here.
     */
    public final boolean isDownloading() {
        return this.favoriteAndDownloadModel.isProfileEnabled();
    }

    public static final List<ListItemData> mapDownloads(FavoriteAndDownloadViewModel viewModel, DownloadVideosList videosList) {
        return viewModel.toDownloadItems(videosList);
    }

    public static final List<ListItemData> mapVideos(FavoriteAndDownloadViewModel viewModel, VideosList videosList) {
        return viewModel.toListItems(videosList);
    }

    /**
     * Unlike toListItems, this has no error check. A null video list, name or id throws
     * NullPointerException, which inside the combiner reaches subscribers as onError. Each
     * download becomes one item in source order, marked downloaded, carrying its own download
     * subject, with type 10 and ScreenNames entry 3 as signal id.
     */
    private final List<ListItemData> toDownloadItems(DownloadVideosList videosList) {
        List<DownloadVideosData> videos = videosList.getVideos();
        if (videos == null) {
            throw new NullPointerException();
        }
        List<ListItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
        for (DownloadVideosData data : videos) {
            ListItemData.Builder builder = new ListItemData.Builder();
            String videoName = data.getVideoName();
            if (videoName == null) {
                throw new NullPointerException();
            }
            ListItemData.Builder titledBuilder = builder.setTitle(videoName);
            Integer videoId = data.getVideoId();
            if (videoId == null) {
                throw new NullPointerException();
            }
            items.add(titledBuilder.setId(videoId).setSignalId(ScreenNames.getScreenNames().get(3))
                    .setPictureUrl(data.getVideoImageUrl()).setIsDownloaded(true)
                    .setDownloadDataSubject(data.getDownloadSubject()).setType(10)
                    .setDescription(data.getVideoDescription()).build());
        }
        return items;
    }

    /**
     * An error result maps to an empty list. Otherwise there is one item per video, with type 3,
     * ScreenNames entry 3 as signal id, and a required name and id. Example: three favorites give
     * three items, while an error result gives an empty first list in the pair and the downloads
     * still map normally.
     */
    private final List<ListItemData> toListItems(VideosList videosList) {
        List<ListItemData> result;
        if (videosList.isError()) {
            result = CollectionsKt.emptyList();
        } else {
            List<VideosData> videos = videosList.getVideos();
            if (videos == null) {
                throw new NullPointerException();
            }
            List<ListItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
            for (VideosData data : videos) {
                ListItemData.Builder builder = new ListItemData.Builder();
                String videoName = data.getVideoName();
                if (videoName == null) {
                    throw new NullPointerException();
                }
                ListItemData.Builder titledBuilder = builder.setTitle(videoName);
                Integer videoId = data.getVideoId();
                if (videoId == null) {
                    throw new NullPointerException();
                }
                items.add(titledBuilder.setId(videoId).setSignalId(ScreenNames.getScreenNames().get(3))
                        .setPictureUrl(data.getVideoImageUrl()).setType(3).setDescription(data.getVideoDescription())
                        .build());
            }
            result = items;
        }
        return result;
    }

    /**
     * Gives writable access to the shared flag that the favorites callbacks set.
     */
    public static final Subject<Boolean> getLoadingSubject(FavoriteAndDownloadViewModel viewModel) {
        return viewModel.loadingSubject;
    }
}
