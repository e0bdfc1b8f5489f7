package ru.alnora.teremoktv.content;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentVideoItemDataModel;

/**
 * Shared stateless hook that hands each video item result's toString() to h.a.a_2.a.
 */
final class VideoItemResultLogger<T> implements c.b.d.e_2<ApiResult<ContentVideoItemDataModel>> {
    public static final VideoItemResultLogger INSTANCE = new VideoItemResultLogger();

    VideoItemResultLogger() {
    }

    @Override
    public final void a(ApiResult<ContentVideoItemDataModel> apiResult) {
        h.a.a_2.a(apiResult.toString());
    }
}
