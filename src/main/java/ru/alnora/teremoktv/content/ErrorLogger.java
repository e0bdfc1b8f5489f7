package ru.alnora.teremoktv.content;

/**
 * Logs errors from the remote video stream. String.valueOf turns a null message into "null".
 */
final class ErrorLogger implements c.b.d.e_2<Throwable> {
  public static final ErrorLogger INSTANCE;

  @Override
  public final void a(Throwable it) {
    h.a.a_2.d(String.valueOf(it.getLocalizedMessage()));
  }
  static {
    ErrorLogger instance = new ErrorLogger();
    INSTANCE = instance;
  }
}
