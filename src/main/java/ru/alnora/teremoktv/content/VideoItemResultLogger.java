/*
 * Debug hook run in VideoUseCase's item stream after the 400 ms debounce and before
 * VideoItemMapper, so each logged line is the raw result that the mapper then converts.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentVideoItemDataModel;
import timber.log.Timber;

/**
 * Shared stateless hook that hands each video item result's toString() to Timber.d.
 */
final class VideoItemResultLogger<T> implements Consumer<ApiResult<ContentVideoItemDataModel>> {
    public static final VideoItemResultLogger INSTANCE = new VideoItemResultLogger();

    VideoItemResultLogger() {
    }

    @Override
    public final void accept(ApiResult<ContentVideoItemDataModel> apiResult) {
        Timber.d(apiResult.toString());
    }
}
