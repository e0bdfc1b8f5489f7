/*
 * Turns a child profile's favorite videos into display list items and publishes a loading flag
 * alongside them. loadFavorites wraps the profile's favorite-video stream in three steps:
 * subscribing raises the flag, each mapped list delivered on the main thread lowers it, and
 * termination or disposal lowers it again. Mapping goes through the static mapVideos into
 * toListItems. The observe methods pass profile streams through unchanged except for moving
 * delivery to the main thread, and selectVideo forwards an id to the profile. A single subject
 * holds the flag for every loadFavorites subscription, so overlapping loads write into the same
 * value.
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
import ru.alnora.teremoktv.content.ProfileInfo;
import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.VideosData;
import ru.alnora.teremoktv.data.VideosList;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class ChildVideosViewModel extends ViewModel {
    final private ProfileInfo childProfileModel;
    final private Schedulers schedulers;

    // emits true while the favorite videos are loading
    final private Subject<Boolean> loadingSubject;

    public ChildVideosViewModel(ProfileInfo childProfileModel, Schedulers schedulers) {
        this.childProfileModel = childProfileModel;
        this.schedulers = schedulers;
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(Boolean.valueOf(true));
        this.loadingSubject = subject;
    }

    /**
     * Returns the same subject typed as Observable, so a new reader receives the current flag
     * value at once.
     */
    public Observable<Boolean> getLoading() {
        return this.loadingSubject;
    }

    public Observable<List<ListItemData>> loadFavorites() {
        // doOnSubscribe sits before observeOn, so true is emitted on the subscribing thread.
        // doFinally is also upstream of observeOn and fires on completion, error or disposal, on
        // the thread where that happens rather than the main thread.
        Observable<List<ListItemData>> observable = this.childProfileModel.getFavoriteVideos().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                ChildVideosViewModel.getLoadingSubject(ChildVideosViewModel.this).onNext(true);
            }
        }).doFinally(new Action() {
            @Override
            public void run() {
                ChildVideosViewModel.getLoadingSubject(ChildVideosViewModel.this).onNext(false);
            }
        }).map(new Function<VideosList, List<ListItemData>>() {
            @Override
            public List<ListItemData> apply(VideosList it) {
                return ChildVideosViewModel.mapVideos(ChildVideosViewModel.this, it);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer<List<ListItemData>>() {
            @Override
            public void accept(List<ListItemData> list) {
                ChildVideosViewModel.getLoadingSubject(ChildVideosViewModel.this).onNext(false);
            }
        });
        return observable;
    }

    public final void selectVideo(int videoId) {
        this.childProfileModel.selectVideo(videoId);
    }

    public final Observable<Integer> observeViewedVideosCount() {
        Observable<Integer> observable = this.childProfileModel.getViewedVideos().observeOn(this.schedulers.mainThread());
        return observable;
    }

    public final Observable<Integer> observeAchievementsCount() {
        Observable<Integer> observable = this.childProfileModel.getAchievementsCount().observeOn(this.schedulers.mainThread());
        return observable;
    }

    public final Observable<String> observeChildName() {
        Observable<String> observable = this.childProfileModel.getChildName().observeOn(this.schedulers.mainThread());
        return observable;
    }

    public final Observable<String> observeChildPic() {
        Observable<String> observable = this.childProfileModel.getChildPic().observeOn(this.schedulers.mainThread());
        return observable;
    }

    public static final List<ListItemData> mapVideos(ChildVideosViewModel viewModel, VideosList videosList) {
        return viewModel.toListItems(videosList);
    }

    /**
     * An error result becomes an empty list rather than an exception. Otherwise each video becomes
     * one item in source order: title and id are required, picture and description pass through as
     * given, the signal id is ScreenNames entry 3 and the type is fixed at 3. Example: a non-error
     * list of two videos yields two items. A null list, name or id throws NullPointerException,
     * which inside loadFavorites' map reaches subscribers as onError.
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
            // For any Collection, collectionSizeOrDefault returns the collection's own size, so
            // the capacity equals the number of videos.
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
     * Gives public static access to the writable subject. The anonymous callbacks in loadFavorites
     * emit through it, and any code holding the view model could as well.
     */
    public static final Subject<Boolean> getLoadingSubject(ChildVideosViewModel viewModel) {
        return viewModel.loadingSubject;
    }
}
