package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless error hook that forwards the localized message to Timber.e.
 */
final class SectionsErrorLogger<T> implements Consumer<Throwable> {
    public static final SectionsErrorLogger INSTANCE = new SectionsErrorLogger();

    SectionsErrorLogger() {
    }

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Timber.e(it.getLocalizedMessage());
    }
}
