package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless error hook that forwards the localized message to Timber.e.
 */
final class SeriesErrorLogger<T> implements Consumer<Throwable> {
    public static final SeriesErrorLogger INSTANCE = new SeriesErrorLogger();

    SeriesErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Timber.e(it.getLocalizedMessage());
    }
}
