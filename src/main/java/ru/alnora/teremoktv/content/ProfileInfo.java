package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.api.ContentRepository;
import ru.alnora.teremoktv.api.UserProfileManager;
import ru.alnora.teremoktv.data.VideosList;

/**
 * Each getter below makes its own getProfileMainInfo call, so reading the name, picture, counts
 * and favorites together asks for the profile several times.
 */
public final class ProfileInfo {

    private final UserProfileManager profileRepository;
    private final ContentRepository contentRepository;

    public ProfileInfo(UserProfileManager repository, ContentRepository contentRepository) {
        this.profileRepository = repository;
        this.contentRepository = contentRepository;

    }

    public final c.b.j<VideosList> getFavoriteVideos() {
        return profileRepository.getProfileMainInfo()
                .a((c.b.d.e_2) FavoriteVideosErrorLogger.INSTANCE)
                .b((c.b.d.e_2) FavoriteVideosResultLogger.INSTANCE)
                .a((c.b.d.f_2) FavoriteVideosMapper.INSTANCE);
    }

    /**
     * Only asks the content repository to load that video item. The profile repository is not
     * involved.
     */
    public final void selectChild(int childId) {
        contentRepository.loadVideoItem(childId);
    }

    public final c.b.j<String> getChildName() {
        return profileRepository.getProfileMainInfo()
                .a((c.b.d.e_2) ChildNameErrorLogger.INSTANCE)
                .b((c.b.d.e_2) ChildNameResultLogger.INSTANCE)
                .a((c.b.d.f_2) ChildNameMapper.INSTANCE);
    }

    public final c.b.j<String> getChildPic() {
        return profileRepository.getProfileMainInfo()
                .a((c.b.d.e_2) ChildPicErrorLogger.INSTANCE)
                .b((c.b.d.e_2) ChildPicResultLogger.INSTANCE)
                .a((c.b.d.f_2) ChildPicMapper.INSTANCE);
    }

    public final c.b.j<Integer> getViewedVideos() {
        return profileRepository.getProfileMainInfo()
                .a((c.b.d.e_2) ViewedVideosErrorLogger.INSTANCE)
                .b((c.b.d.e_2) ViewedVideosResultLogger.INSTANCE)
                .a((c.b.d.f_2) ViewedVideosMapper.INSTANCE);
    }

    /**
     * Reuses the ProfileVideos handlers, while AchievementsCountMapper produces the count.
     */
    public final c.b.j<Integer> getAchievementsCount() {
        return profileRepository.getProfileMainInfo()
                .a((c.b.d.e_2) ProfileVideosErrorLogger.INSTANCE)
                .b((c.b.d.e_2) ProfileVideosResultLogger.INSTANCE)
                .a((c.b.d.f_2) AchievementsCountMapper.INSTANCE);
    }
}
