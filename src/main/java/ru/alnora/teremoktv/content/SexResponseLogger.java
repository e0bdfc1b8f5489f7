package ru.alnora.teremoktv.content;

import c.b.d.e_2;
import h.a.a_2;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.profile.ProfileDataModel;

/**
 * Stateless singleton. It renders the whole result, data included, through toString().
 */
final class SexResponseLogger<T> implements e_2<ApiResult<ProfileDataModel>> {

    public static final SexResponseLogger INSTANCE = new SexResponseLogger();

    @Override
    public final void a(ApiResult<ProfileDataModel> it) {
        a_2.a(it.toString());
    }
}
