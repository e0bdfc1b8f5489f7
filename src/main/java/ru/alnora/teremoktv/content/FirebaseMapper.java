package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;

final class FirebaseMapper<T, R> implements Function<T, R> {

    public static final FirebaseMapper INSTANCE = new FirebaseMapper();

    @Override
    public Object apply(Object o) {
        return map((ApiResult<Object>) o);
    }

    /**
     * True only if the result has data. The error is dropped, so callers see just false.
     */
    public final boolean map(ApiResult<Object> apiResult) {
        d.f.b.j.b(apiResult, "it");
        h.a.a_2.a("Mapping Firebase to Data...");
        return apiResult.hasData();
    }
}
