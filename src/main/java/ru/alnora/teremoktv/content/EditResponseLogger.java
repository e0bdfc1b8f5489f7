/*
 * Logs each edit response ApiResult from editChild at debug level through Timber, using its
 * toString. doOnNext passes the item unchanged to the EditChildData mapping.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;
import timber.log.Timber;

final class EditResponseLogger<T> implements Consumer<ApiResult<CheckEmailDataModel>> {

    public static final EditResponseLogger INSTANCE = new EditResponseLogger();

    @Override
    public final void accept(ApiResult<CheckEmailDataModel> it) {
        Timber.d(it.toString());
    }
}
