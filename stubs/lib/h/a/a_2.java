package h.a;

import timber.log.Timber;

/**
 * Stand-in for Timber under the short name that the app's code calls it by (h.a.a_2): each call
 * is handed on to timber.log.Timber, the real logging library.
 */
public final class a_2 {
    private a_2() {
    }

    public static void a(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void a(Throwable error, String message) {
        Timber.d(error, message);
    }

    public static void b(String message) {
        Timber.i(message);
    }

    public static void b(Throwable error, String message) {
        Timber.e(error, message);
    }

    public static void c(String message) {
        Timber.w(message);
    }

    public static void d(String message) {
        Timber.e(message);
    }
}
