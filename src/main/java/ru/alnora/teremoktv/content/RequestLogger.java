/*
 * Shared consumer that logs the id of each request the download queue emits, at info level;
 * VideosPresenter passes it as the success callback after enqueue.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

import com.tonyodev.fetch2.Request;
import timber.log.Timber;

final class RequestLogger implements Consumer<Request> {
  public static final RequestLogger INSTANCE;

  @Override
  public final void accept(Request it) {
    Timber.i(String.valueOf(it.getId()));
  }
  static {
    RequestLogger instance = new RequestLogger();
    INSTANCE = instance;
  }
}
