package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class FirebaseResultLogger<T> implements Consumer<ApiResult<Object>> {

    public static final FirebaseResultLogger INSTANCE = new FirebaseResultLogger();

    @Override
    public final void accept(ApiResult<Object> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
