/*
 * Reduces each session-creation result from AccountUseCase.registerFirebase to whether it carries
 * data.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class FirebaseMapper<T, R> implements Function<T, R> {

    public static final FirebaseMapper INSTANCE = new FirebaseMapper();

    @Override
    public Object apply(Object o) {
        return map((ApiResult<Object>) o);
    }

    /**
     * An error result maps to false rather than to a stream error. The primitive is boxed to
     * Boolean when apply returns it.
     */
    public final boolean map(ApiResult<Object> apiResult) {
        Intrinsics.checkParameterIsNotNull(apiResult, "it");
        Timber.d("Mapping Firebase to Data...");
        return apiResult.hasData();
    }
}
