package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class FirebaseResultLogger<T> implements c.b.d.e_2<ApiResult<Object>> {

    public static final FirebaseResultLogger INSTANCE = new FirebaseResultLogger();

    @Override
    public final void a(ApiResult<Object> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
