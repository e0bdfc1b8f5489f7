/*
 * As the doOnNext hook of AccountUseCase.postPurchase, writes each raw purchase result's toString
 * at debug level before mapping.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

import ru.alnora.teremoktv.common.ApiResult;
import timber.log.Timber;

final class PurchaseResultLogger<T> implements Consumer<ApiResult<Unit>> {

    public static final PurchaseResultLogger INSTANCE = new PurchaseResultLogger();

    @Override
    public final void accept(ApiResult<Unit> apiResult) {
        Timber.d(apiResult.toString());
    }
}
