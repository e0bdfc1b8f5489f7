package ru.alnora.teremoktv.content;

import c.b.d.e_2;
import h.a.a_2;
import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.user.registration.CheckEmailDataModel;

/**
 * Stateless singleton. It renders the whole edit result, data included, through toString().
 */
final class EditResponseLogger<T> implements e_2<ApiResult<CheckEmailDataModel>> {

    public static final EditResponseLogger INSTANCE = new EditResponseLogger();

    @Override
    public final void a(ApiResult<CheckEmailDataModel> it) {
        a_2.a(it.toString());
    }
}
