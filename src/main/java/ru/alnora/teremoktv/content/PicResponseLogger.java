/*
 * Logs each profile ApiResult on the child picture stream at debug level through Timber, using its
 * toString. The item then goes on, unchanged, to ChildPicMapper.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

final class PicResponseLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {

    public static final PicResponseLogger INSTANCE = new PicResponseLogger();

    @Override
    public final void accept(ApiResult<ProfileDataModel> it) {
        Timber.d(it.toString());
    }
}
