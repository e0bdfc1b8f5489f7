/*
 * As the doOnNext hook of RegistrationUseCase.getProfile, writes each raw profile result's
 * toString at debug level before ProfileMapper converts it.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;

final class ProfileResultLogger<T> implements Consumer<ApiResult<ProfileDataModel>> {

    public static final ProfileResultLogger INSTANCE = new ProfileResultLogger();

    @Override
    public final void accept(ApiResult<ProfileDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
