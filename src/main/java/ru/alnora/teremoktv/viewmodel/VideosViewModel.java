/*
 * Loads the video list from the presenter, turns each video into a list item, and forwards
 * download, select and like actions by video id. A BehaviorSubject that starts at true carries the
 * loading flag. Subscribing to loadVideos sets it true, each delivered list sets it false on the
 * main thread, and doFinally sets it false again on completion, error or disposal. The auth
 * interceptor is a public field set after construction by VideosViewModelInjector.
 * isTokenAuthenticated reads that field, so it relies on injection having happened.
 */
package ru.alnora.teremoktv.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.alnora.teremoktv.data.ListItemData;
import ru.alnora.teremoktv.data.VideosData;
import ru.alnora.teremoktv.data.VideosList;
import ru.alnora.teremoktv.content.VideosPresenter;
import ru.alnora.teremoktv.common.AuthInterceptor;
import ru.alnora.teremoktv.schedulers.Schedulers;

public final class VideosViewModel extends ViewModel {
    private final VideosPresenter videosModel;
    /**
     * This field is public and not final. It stays null until the injector assigns it.
     */
    public AuthInterceptor tokenAuthenticationInterceptor;
    private final Schedulers schedulers;
    private final Subject<Boolean> loadingSubject;

    public final boolean isTokenAuthenticated() {
        AuthInterceptor interceptor = this.tokenAuthenticationInterceptor;
        // If this runs before injection, the interceptor is null and the call throws
        // NullPointerException.
        return interceptor.isLoggedIn();
    }

    public Observable<Boolean> getLoadingState() {
        return this.loadingSubject;
    }

    public Observable<List<ListItemData>> loadVideos() {
        Observable observable = this.videosModel.observeVideos().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                VideosViewModel.access$getLoadingSubject$p(VideosViewModel.this).onNext(true);
            }
        }).doFinally(new Action() {
            @Override
            public final void run() {
                VideosViewModel.access$getLoadingSubject$p(VideosViewModel.this).onNext(false);
            }
        }).map(new Function() {
            @Override
            public Object apply(Object value) {
                return this.apply((VideosList) value);
            }

            public final List<ListItemData> apply(VideosList it) {
                return VideosViewModel.access$parseVideos(VideosViewModel.this, it);
            }
        }).observeOn(this.schedulers.mainThread()).doOnNext(new Consumer() {
            @Override
            public void accept(Object value) {
                this.accept((List) value);
            }

            public final void accept(List<ListItemData> items) {
                VideosViewModel.access$getLoadingSubject$p(VideosViewModel.this).onNext(false);
            }
        });
        return observable;
    }

    /**
     * These three actions return nothing and do not touch the loading flag. They only pass the id
     * on to the presenter.
     */
    public final void downloadVideo(int videoId) {
        this.videosModel.downloadVideo(videoId);
    }

    public final void selectVideo(int videoId) {
        this.videosModel.selectVideo(videoId);
    }

    public final void toggleLike(int videoId) {
        this.videosModel.toggleLike(videoId);
    }

    /**
     * For an error response this returns an empty list. Otherwise it returns one item per video,
     * in the same order. For example, two videos give two type-2 items.
     */
    private final List<ListItemData> parseVideos(VideosList list) {
        List<ListItemData> result;
        if (list.isError()) {
            result = CollectionsKt.emptyList();
            return result;
        } else {
            List<VideosData> videos = list.getVideos();
            // A response that is not an error but has a null videos list throws
            // NullPointerException, which map turns into onError.
            if (videos == null) {
                throw new NullPointerException();
            }

            Iterable<VideosData> iterable = videos;
            // The size is used only as the initial capacity: the real size for a Collection, and
            // 10 otherwise.
            List<ListItemData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<VideosData> iterator = iterable.iterator();

            while(iterator.hasNext()) {
                VideosData video = iterator.next();
                ListItemData.Builder builder = new ListItemData.Builder();
                String videoName = video.getVideoName();
                // The name, id, downloaded flag and favourite flag are all required. Any one of
                // them being null throws and aborts the whole list.
                if (videoName == null) {
                    throw new NullPointerException();
                }

                ListItemData.Builder titled = builder.setTitle(videoName);
                Integer videoId = video.getVideoId();
                if (videoId == null) {
                    throw new NullPointerException();
                }

                // The id is copied as it is: a video with id 7 gets setId(7). Every video gets the
                // same signal id, the fourth entry of the screen-name list.
                ListItemData.Builder described = titled.setId(videoId).setSignalId(ScreenNames.INSTANCE.getScreenNames().get(3)).setPictureUrl(video.getVideoImageUrl());
                Boolean flag = video.isDownloaded();
                if (flag == null) {
                    throw new NullPointerException();
                }

                described = described.setIsDownloaded(flag);
                flag = video.isFavoriteVideo();
                if (flag == null) {
                    throw new NullPointerException();
                }

                // The image URL and description pass through without null checks.
                ListItemData item = described.setIsFavorite(flag).setType(2).setDescription(video.getVideoDescription()).build();
                items.add(item);
            }

            result = items;
            return result;
        }
    }

    // Accessor used by the anonymous callbacks.
    public static final List<ListItemData> access$parseVideos(VideosViewModel $this, VideosList list) {
        return $this.parseVideos(list);
    }

    public VideosViewModel(VideosPresenter videosModel, Schedulers schedulers) {
        super();
        this.videosModel = videosModel;
        this.schedulers = schedulers;
        // Seeded with true, so observers see loading until a list is delivered or the stream ends.
        BehaviorSubject<Boolean> subject = BehaviorSubject.createDefault(true);
        this.loadingSubject = subject;
    }

    public static final Subject<Boolean> access$getLoadingSubject$p(VideosViewModel $this) {
        return $this.loadingSubject;
    }
}
