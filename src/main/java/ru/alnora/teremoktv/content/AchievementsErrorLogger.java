/*
 * Stateless RxJava error callback that writes a throwable's localized message to Timber at error
 * level; one shared INSTANCE serves every caller.
 */
package ru.alnora.teremoktv.content;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

final class AchievementsErrorLogger<T> implements Consumer<Throwable> {
    public static final AchievementsErrorLogger INSTANCE = new AchievementsErrorLogger<>();

    @Override
    public final void accept(Throwable it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Timber.e(it.getLocalizedMessage());
    }
}
