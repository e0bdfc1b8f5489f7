/*
 * Turns each raw profile ApiResult from AccountUseCase.getProfile into a ProfileData that holds
 * either the profile or the error, logging each step at debug level.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.ProfileData;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class AccountProfileMapper<T, R> implements Function {

    public static final AccountProfileMapper INSTANCE = new AccountProfileMapper();

    @Override
    public Object apply(Object o) {
        return map((ApiResult<ProfileDataModel>) o);
    }

    public final ProfileData map(ApiResult<ProfileDataModel> apiResult) {
        Intrinsics.checkParameterIsNotNull(apiResult, "it");
        Timber.d("Mapping profile to Data...");
        ProfileData profileData;
        // With data, the error slot is null. Without data, the profile slot is null and the
        // result's error is carried over. A result that reports data but returns null from getData
        // gives null in both slots.
        if (apiResult.hasData()) {
            Timber.d("Mapping profile to Data Success");
            profileData = new ProfileData(apiResult.getData() != null ? apiResult.getData().getProfile() : null, null);
        } else {
            Timber.d("Mapping profile to Data Error " + apiResult.getError());
            profileData = new ProfileData(null, apiResult.getError());
        }
        return profileData;
    }
}
