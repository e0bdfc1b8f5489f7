/*
 * Holds one shared RxJava consumer that writes each received content result's toString to the
 * debug log; VideosPresenter attaches it with doOnNext to the server videos stream.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import ru.alnora.teremoktv.common.ApiResult;
import ru.alnora.teremoktv.data.content.ContentVideosDataModel;
import timber.log.Timber;

final class ContentLogger implements Consumer<ApiResult<ContentVideosDataModel>> {
  public static final ContentLogger INSTANCE;

  @Override
  public final void accept(ApiResult<ContentVideosDataModel> it) {
    Timber.d(it.toString());
  }

  static {
    ContentLogger instance = new ContentLogger();
    INSTANCE = instance;
  }
}
