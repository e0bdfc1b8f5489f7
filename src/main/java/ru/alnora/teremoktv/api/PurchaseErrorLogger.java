/*
 * Shared stateless error callback for sendPurchase; because it follows the retry, it logs, at
 * error level, the message of the error left after retrying.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class PurchaseErrorLogger<T> implements Consumer<Throwable> {
    public static final PurchaseErrorLogger INSTANCE = new PurchaseErrorLogger<>();

    @Override
    public final void accept(Throwable throwable) {
        Intrinsics.checkExpressionValueIsNotNull(throwable, "it");
        Timber.e(throwable.getLocalizedMessage());
    }
}
