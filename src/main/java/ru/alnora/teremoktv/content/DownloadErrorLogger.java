/*
 * Error hook for the download enqueue subscription: it rejects a null Throwable and logs the
 * localized message at info level, as "null" when absent.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

final class DownloadErrorLogger<T> implements Consumer<Throwable> {
    public static final DownloadErrorLogger INSTANCE = new DownloadErrorLogger();

    DownloadErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Timber.i(String.valueOf(it.getLocalizedMessage()));
    }
}
