/*
 * Turns a profile ApiResult into the number of achievements whose state is true, for use as an
 * RxJava map step. A result without data counts as 0. Data whose model or achievements list is
 * null yields null instead.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import java.util.List;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.AchievementsItemDataModel;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import kotlin.jvm.internal.Intrinsics;

final class AchievementsCountMapper<T, R> implements Function {
    public static final AchievementsCountMapper INSTANCE = new AchievementsCountMapper();

    AchievementsCountMapper() {
    }

    public final Integer apply(ApiResult<ProfileDataModel> apiResult) {
        int i = 0;
        if (apiResult.hasData()) {
            ProfileDataModel data = apiResult.getData();
            if (data == null) {
                return null;
            }
            List<AchievementsItemDataModel> achievements = data.getAchievements();
            if (achievements == null) {
                return null;
            }
            // Example: states true, false, true give 2. A null state reaches Intrinsics.throwNpe before it
            // is unboxed.
            for (AchievementsItemDataModel achievement : achievements) {
                Boolean state = achievement.getState();
                if (state == null) {
                    Intrinsics.throwNpe();
                }
                if (state.booleanValue()) {
                    i++;
                    // count overflow guard
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                    }
                }
            }
        }
        return i;
    }

    /**
     * Untyped entry point required by Function; it casts the emitted item and delegates to the
     * typed overload above.
     */
    @Override
    public Object apply(Object o) {
        return apply((ApiResult) o);
    }
}
