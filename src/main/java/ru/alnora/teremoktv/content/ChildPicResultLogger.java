/*
 * Sits before ChildPicMapper in its chain, so each raw result is already logged when the mapper
 * throws because no child is current.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

/**
 * Used by getChildPic. Passes each profile ApiResult's toString to Timber.d.
 */
final class ChildPicResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {
    /**
     * Has no fields, so a single shared instance is enough.
     */
    public static final ChildPicResultLogger INSTANCE = new ChildPicResultLogger();

    ChildPicResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ProfileDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
