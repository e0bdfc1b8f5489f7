/*
 * Stateless RxJava callback that logs each profile ApiResult's toString() at debug level; one
 * shared INSTANCE is reused.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

final class AchievementsResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {
    public static final AchievementsResultLogger INSTANCE = new AchievementsResultLogger<>();

    @Override
    public final void accept(ApiResult<ProfileDataModel> it) {
        Timber.d(it.toString());
    }
}
