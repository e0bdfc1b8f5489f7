package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Logs errors from the remote video stream. String.valueOf turns a null message into "null".
 */
final class ErrorLogger implements Consumer<Throwable> {
  public static final ErrorLogger INSTANCE;

  @Override
  public final void accept(Throwable it) {
    h.a.a_2.d(String.valueOf(it.getLocalizedMessage()));
  }
  static {
    ErrorLogger instance = new ErrorLogger();
    INSTANCE = instance;
  }
}
