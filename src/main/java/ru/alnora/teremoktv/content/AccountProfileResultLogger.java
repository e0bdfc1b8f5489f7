package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;

/**
 * Holds no state, so the single INSTANCE is shared by every chain.
 */
final class AccountProfileResultLogger<T> implements c.b.d.e_2<ApiResult<ProfileDataModel>> {

    public static final AccountProfileResultLogger INSTANCE = new AccountProfileResultLogger();

    @Override
    public final void a(ApiResult<ProfileDataModel> apiResult) {
        // The whole result is written through its toString.
        h.a.a_2.a(apiResult.toString());
    }
}
