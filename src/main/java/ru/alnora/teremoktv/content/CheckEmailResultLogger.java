package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class CheckEmailResultLogger<T> implements c.b.d.e_2<ApiResult<CheckEmailDataModel>> {

    public static final CheckEmailResultLogger INSTANCE = new CheckEmailResultLogger();

    @Override
    public final void a(ApiResult<CheckEmailDataModel> apiResult) {
        // The whole result is written through its toString, data or error.
        h.a.a_2.a(apiResult.toString());
    }
}
