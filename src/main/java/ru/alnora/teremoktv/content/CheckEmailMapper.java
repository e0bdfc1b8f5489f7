/*
 * Reduces each raw email-check result from RegistrationUseCase.getCheckEmail to a CheckEmailData
 * holding either the returned state or the error.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.CheckEmailData;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class CheckEmailMapper<T, R> implements Function {

    public static final CheckEmailMapper INSTANCE = new CheckEmailMapper();

    @Override
    public Object apply(Object o) {
        return map((ApiResult<CheckEmailDataModel>) o);
    }

    /**
     * With data, the error slot is null and the state comes from getData (null if getData is
     * null). Without data, the state slot is null.
     */
    public final CheckEmailData map(ApiResult<CheckEmailDataModel> apiResult) {
        Intrinsics.checkParameterIsNotNull(apiResult, "it");
        Timber.d("Mapping Check Email result to Data...");
        return apiResult.hasData() ? new CheckEmailData(apiResult.getData() != null ? apiResult.getData().getState() : null, null) :
                new CheckEmailData(null, apiResult.getError());
    }
}
