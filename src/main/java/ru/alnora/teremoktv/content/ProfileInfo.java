/*
 * Exposes values drawn from the user profile as RxJava observables, and forwards video selection
 * to the content repository. Each profile getter chains the same three steps on getProfile: an
 * error logger, a debug logger for every result, then a mapper. The mapper picks out favorites,
 * child name, picture, viewed count or achievements count.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.Observable;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.data.VideosList;

/**
 * Each getter below makes its own getProfile call, so reading the name, picture, counts
 * and favorites together asks for the profile several times.
 */
public final class ProfileInfo {

    private final UserProfileManager profileRepository;
    private final ContentRepository contentRepository;

    public ProfileInfo(UserProfileManager repository, ContentRepository contentRepository) {
        this.profileRepository = repository;
        this.contentRepository = contentRepository;

    }

    public final Observable<VideosList> getFavoriteVideos() {
        // doOnError sits upstream of map, so it logs only failures of getProfile. An exception
        // thrown by the mapper travels downstream without passing this logger. The same holds for
        // every getter here.
        return profileRepository.getProfile()
                .doOnError(FavoriteVideosErrorLogger.INSTANCE)
                .doOnNext(FavoriteVideosResultLogger.INSTANCE)
                .map(FavoriteVideosMapper.INSTANCE);
    }

    /**
     * Only forwards the id to loadVideoItem and returns nothing, so no result of the load is
     * visible from here.
     */
    public final void selectVideo(int videoId) {
        contentRepository.loadVideoItem(videoId);
    }

    public final Observable<String> getChildName() {
        return profileRepository.getProfile()
                .doOnError(ChildNameErrorLogger.INSTANCE)
                .doOnNext(ChildNameResultLogger.INSTANCE)
                .map(ChildNameMapper.INSTANCE);
    }

    public final Observable<String> getChildPic() {
        return profileRepository.getProfile()
                .doOnError(ChildPicErrorLogger.INSTANCE)
                .doOnNext(ChildPicResultLogger.INSTANCE)
                .map(ChildPicMapper.INSTANCE);
    }

    public final Observable<Integer> getViewedVideos() {
        return profileRepository.getProfile()
                .doOnError(ViewedVideosErrorLogger.INSTANCE)
                .doOnNext(ViewedVideosResultLogger.INSTANCE)
                .map(ViewedVideosMapper.INSTANCE);
    }

    /**
     * Logs through the AchievementsCount handlers, while AchievementsCountMapper produces the count.
     */
    public final Observable<Integer> getAchievementsCount() {
        return profileRepository.getProfile()
                .doOnError(AchievementsCountErrorLogger.INSTANCE)
                .doOnNext(AchievementsCountResultLogger.INSTANCE)
                .map(AchievementsCountMapper.INSTANCE);
    }
}
