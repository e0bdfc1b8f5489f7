/*
 * As the doOnNext hook of AccountUseCase.registerFirebase, writes each raw session result's
 * toString at debug level before mapping.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import timber.log.Timber;

final class FirebaseResultLogger<T> implements Consumer<ApiResult<Object>> {

    public static final FirebaseResultLogger INSTANCE = new FirebaseResultLogger();

    @Override
    public final void accept(ApiResult<Object> apiResult) {
        Timber.d(apiResult.toString());
    }
}
