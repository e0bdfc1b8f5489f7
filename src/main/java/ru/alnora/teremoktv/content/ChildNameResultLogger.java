/*
 * Runs ahead of ChildNameMapper in its chain, so a raw result is already in the log when the
 * mapper then throws on it.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

/**
 * Used by getChildName. Passes each profile ApiResult's toString to Timber.d.
 */
final class ChildNameResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {
    /**
     * Stateless, so this one instance is shared.
     */
    public static final ChildNameResultLogger INSTANCE = new ChildNameResultLogger();

    ChildNameResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ProfileDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
