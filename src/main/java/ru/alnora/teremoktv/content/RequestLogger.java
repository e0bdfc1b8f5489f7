package ru.alnora.teremoktv.content;

import com.tonyodev.fetch2.Request;

/**
 * Logs the id of each download request reported by the fetcher.
 */
final class RequestLogger implements c.b.d.e_2<Request> {
  public static final RequestLogger INSTANCE;

  @Override
  public final void a(Request it) {
    h.a.a_2.b(String.valueOf(it.getId()));
  }
  static {
    RequestLogger instance = new RequestLogger();
    INSTANCE = instance;
  }
}
