package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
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
        return profileRepository.getProfile()
                .doOnError((Consumer) FavoriteVideosErrorLogger.INSTANCE)
                .doOnNext((Consumer) FavoriteVideosResultLogger.INSTANCE)
                .map((Function) FavoriteVideosMapper.INSTANCE);
    }

    /**
     * Only asks the content repository to load that video item. The profile repository is not
     * involved.
     */
    public final void selectVideo(int videoId) {
        contentRepository.loadVideoItem(videoId);
    }

    public final Observable<String> getChildName() {
        return profileRepository.getProfile()
                .doOnError((Consumer) ChildNameErrorLogger.INSTANCE)
                .doOnNext((Consumer) ChildNameResultLogger.INSTANCE)
                .map((Function) ChildNameMapper.INSTANCE);
    }

    public final Observable<String> getChildPic() {
        return profileRepository.getProfile()
                .doOnError((Consumer) ChildPicErrorLogger.INSTANCE)
                .doOnNext((Consumer) ChildPicResultLogger.INSTANCE)
                .map((Function) ChildPicMapper.INSTANCE);
    }

    public final Observable<Integer> getViewedVideos() {
        return profileRepository.getProfile()
                .doOnError((Consumer) ViewedVideosErrorLogger.INSTANCE)
                .doOnNext((Consumer) ViewedVideosResultLogger.INSTANCE)
                .map((Function) ViewedVideosMapper.INSTANCE);
    }

    /**
     * Logs through the AchievementsCount handlers, while AchievementsCountMapper produces the count.
     */
    public final Observable<Integer> getAchievementsCount() {
        return profileRepository.getProfile()
                .doOnError((Consumer) AchievementsCountErrorLogger.INSTANCE)
                .doOnNext((Consumer) AchievementsCountResultLogger.INSTANCE)
                .map((Function) AchievementsCountMapper.INSTANCE);
    }
}
