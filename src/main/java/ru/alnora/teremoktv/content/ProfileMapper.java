/*
 * Maps each raw profile result from RegistrationUseCase.getProfile to a ProfileData holding either
 * the profile or the error.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class ProfileMapper<T, R> implements Function {

    public static final ProfileMapper INSTANCE = new ProfileMapper();

    @Override
    public Object apply(Object o) {
        return map((ApiResult<ProfileDataModel>) o);
    }

    /**
     * Gives the same outcome as AccountProfileMapper, with one log line instead of three. For
     * example, a result without data gives ProfileData(null, error).
     */
    public final ProfileData map(ApiResult<ProfileDataModel> apiResult) {
        Intrinsics.checkParameterIsNotNull(apiResult, "it");
        Timber.d("Mapping profile to Data...");
        return apiResult.hasData() ? new ProfileData(apiResult.getData() != null ? apiResult.getData().getProfile() : null, null) :
                new ProfileData(null, apiResult.getError());
    }
}
