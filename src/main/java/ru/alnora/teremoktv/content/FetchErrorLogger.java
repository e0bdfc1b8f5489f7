/*
 * Shared consumer for download failures that logs the throwable's localized message at info level,
 * printing a null message as "null".
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class FetchErrorLogger implements Consumer<Throwable> {
  public static final FetchErrorLogger INSTANCE;

  @Override
  public final void accept(Throwable it) {
    Timber.i(String.valueOf(it.getLocalizedMessage()));
  }

  static {
    FetchErrorLogger instance = new FetchErrorLogger();
    INSTANCE = instance;
  }
}
