/*
 * As the doOnNext hook of RegistrationUseCase.register, writes each raw registration result's
 * toString at debug level before the mapper runs; the item is unchanged.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.registration.AuthDataModel;
import timber.log.Timber;

final class RegistrationResultLogger<T> implements Consumer<ApiResult<AuthDataModel>> {

    public static final RegistrationResultLogger INSTANCE = new RegistrationResultLogger();

    @Override
    public final void accept(ApiResult<AuthDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
