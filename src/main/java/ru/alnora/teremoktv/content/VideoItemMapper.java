/*
 * Converts one video item API result into VideoItemData. When the result has data, it holds the
 * item details, quality streams and recommendations with no error; otherwise all three are null
 * and the result's error is kept.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Function;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.VideoItemData;
import ru.alnora.teremoktv.data.content.ContentVideoItemDataModel;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class VideoItemMapper<T, R> implements Function<ApiResult<ContentVideoItemDataModel>, VideoItemData> {
    public static final VideoItemMapper INSTANCE = new VideoItemMapper();

    VideoItemMapper() {
    }

    @Override
    public final VideoItemData apply(ApiResult<ContentVideoItemDataModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Timber.d("Mapping video item to UIData...");
        if (it.hasData()) {
            ContentVideoItemDataModel model;
            // getData() is re-read and null-checked for each field, so a result that reports data
            // but returns null yields three nulls and a null error.
            return new VideoItemData((model = it.getData()) != null ? model.getItemData() : null, (model = it.getData()) != null ? model.getVideoQualityStreams() : null, (model = it.getData()) != null ? model.getVideoRecommendations() : null, null);
        }
        return new VideoItemData(null, null, null, it.getError());
    }
}
