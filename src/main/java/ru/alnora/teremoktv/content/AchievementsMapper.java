/*
 * Turns one profile API result into an AchievementsList. It copies each achievement item into an
 * AchievementData and picks the name of the child marked current. It then attaches either the list
 * or the result's error, depending on hasData().
 */
package ru.alnora.teremoktv.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.AchievementData;
import ru.alnora.teremoktv.data.AchievementsList;
import ru.alnora.teremoktv.data.user.profile.AchievementsItemDataModel;
import ru.alnora.teremoktv.data.user.profile.ChildItemDataModel;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import ru.alnora.teremoktv.data.user.profile.UserProfileData;
import timber.log.Timber;

final class AchievementsMapper<T, R> implements Function<ApiResult<ProfileDataModel>, AchievementsList> {
    public static final AchievementsMapper INSTANCE = new AchievementsMapper<>();

    @Override
    public final AchievementsList apply(ApiResult it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Timber.d("Mapping sections to UIData...");
        ArrayList achievements = new ArrayList();
        // Default name, kept when there is no data, no profile, no children list or no current
        // child.
        String childname = "Незнайка";
        Object result = it.getData();
        ProfileDataModel data;
        if (result != null) {
            data = (ProfileDataModel) result;
            List<AchievementsItemDataModel> items = data.getAchievements();
            if (items != null) {
                for (AchievementsItemDataModel item : items) {
                    // Item fields are copied as they are, with no null checks; a null item list
                    // just leaves achievements empty.
                    achievements.add(new AchievementData(item.getName(), item.getState(), item.getImageLink(), item.getDescription()));
                }
            }

            UserProfileData profile = data.getProfile();
            if (profile != null) {
                List<ChildItemDataModel> children = profile.getChildren();
                if (children != null) {
                    Iterator iterator = children.iterator();
                    // There is no break, so if several children are current the last one wins:
                    // current flags [true, false, true] pick the third child's name.
                    while (iterator.hasNext()) {
                        ChildItemDataModel child = (ChildItemDataModel) iterator.next();
                        Boolean current = child.getCurrent();
                        // A child whose current flag is null aborts the whole mapping with a
                        // NullPointerException.
                        if (current == null) {
                            Intrinsics.throwNpe();
                        }

                        if (current) {
                            // a current child without a name falls back to the default name
                            childname = child.getChildName();
                            if (childname == null) {
                                childname = "Незнайка";
                            }
                        }
                    }
                }
            }
        }

        AchievementsList achievementsList;
        // Without data the collected items are dropped and the list is null, but the child name
        // found above is still passed on alongside the error.
        if (it.hasData()) {
            achievementsList = new AchievementsList(achievements, childname, null);
        } else {
            achievementsList = new AchievementsList(null, childname, it.getError());
        }

        return achievementsList;
    }
}
