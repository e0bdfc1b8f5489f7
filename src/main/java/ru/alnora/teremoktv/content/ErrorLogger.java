/*
 * Shared RxJava error consumer that logs a throwable's localized message at error level, with
 * String.valueOf printing a null message as "null".
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

final class ErrorLogger implements Consumer<Throwable> {
  public static final ErrorLogger INSTANCE;

  @Override
  public final void accept(Throwable it) {
    Timber.e(String.valueOf(it.getLocalizedMessage()));
  }
  static {
    ErrorLogger instance = new ErrorLogger();
    INSTANCE = instance;
  }
}
