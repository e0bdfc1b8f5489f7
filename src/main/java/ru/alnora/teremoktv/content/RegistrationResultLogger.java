package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.registration.AuthDataModel;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class RegistrationResultLogger<T> implements c.b.d.e_2<ApiResult<AuthDataModel>> {

    public static final RegistrationResultLogger INSTANCE = new RegistrationResultLogger();

    @Override
    public final void a(ApiResult<AuthDataModel> apiResult) {
        // The whole result is written through its toString.
        h.a.a_2.a(apiResult.toString());
    }
}
