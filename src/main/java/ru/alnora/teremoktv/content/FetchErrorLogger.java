package ru.alnora.teremoktv.content;

/**
 * Logs the message of a failed download request. A null message is logged as "null".
 */
final class FetchErrorLogger implements c.b.d.e_2<Throwable> {
  public static final FetchErrorLogger INSTANCE;

  @Override
  public final void a(Throwable it) {
    h.a.a_2.b(String.valueOf(it.getLocalizedMessage()));
  }

  static {
    FetchErrorLogger instance = new FetchErrorLogger();
    INSTANCE = instance;
  }
}
