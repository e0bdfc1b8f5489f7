package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class PurchaseResultLogger<T> implements c.b.d.e_2<ApiResult<d.s>> {

    public static final PurchaseResultLogger INSTANCE = new PurchaseResultLogger();

    @Override
    public final void a(ApiResult<d.s> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
