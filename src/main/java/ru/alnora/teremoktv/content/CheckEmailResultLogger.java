/*
 * As the doOnNext hook of RegistrationUseCase.getCheckEmail, writes each raw email-check result's
 * toString at debug level before CheckEmailMapper runs.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;
import timber.log.Timber;

final class CheckEmailResultLogger<T> implements Consumer<ApiResult<CheckEmailDataModel>> {

    public static final CheckEmailResultLogger INSTANCE = new CheckEmailResultLogger();

    @Override
    public final void accept(ApiResult<CheckEmailDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
