package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;

/**
 * Failure hook for enqueueing. String.valueOf turns a null message into the text "null".
 */
final class DownloadErrorLogger<T> implements Consumer<Throwable> {
    public static final DownloadErrorLogger INSTANCE = new DownloadErrorLogger();

    DownloadErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        d.f.b.j.a(it, "it");
        h.a.a_2.b(String.valueOf(it.getLocalizedMessage()));
    }
}
