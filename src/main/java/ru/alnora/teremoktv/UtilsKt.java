/*
 * Extension-style helpers that wrap Observable streams into ApiResult values, run a block only
 * when two values are both non-null, format download ETA and speed as localized strings, and
 * dismiss a dialog only when it is showing. toResult relies on the two nested singleton mappers.
 */
package ru.alnora.teremoktv;

import android.app.Dialog;
import android.content.Context;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.jvm.functions.Function2;

import java.text.DecimalFormat;

import ru.alnora.teremoktv.common.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class UtilsKt {
    public static final <T> Observable<ApiResult<T>> toResult(Observable<T> source) {
        Intrinsics.checkParameterIsNotNull(source, "$this$toResult");
        // Each item becomes a success result. An upstream error is swapped for a one-item stream
        // holding an error result, which then completes, so subscribers never get onError from the
        // source.
        Observable result = source.map((Function) ToResultMapper.INSTANCE).onErrorResumeNext((Function) ToErrorResultMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "map { Result.fromData(it\u2026(Result.fromError(it)) })");
        return result;
    }

    public static final <T1, T2, R> R ifBothNotNull(T1 first, T2 second, Function2<? super T1, ? super T2, ? extends R> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        // If either argument is null, the block is not called and null is returned.
        return first != null && second != null ? block.invoke(first, second) : null;
    }

    public static final String formatEta(long millis, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A negative value yields an empty string instead of a formatted time.
        if (millis < 0L) {
            return "";
        } else {
            // Splits whole seconds into parts and drops any sub-second remainder. For example,
            // 3,725,000 ms gives 3725 s, which is 1 hour with 125 s left over, then 2 minutes and
            // 5 seconds.
            int tSecs = (int) (millis / 1000L);
            long hours = (long) tSecs / 3600L;
            tSecs -= (int) (3600L * hours);
            long mins = (long) tSecs / (long) 60;
            int seconds = tSecs - (int) ((long) 60 * mins);
            String result;
            // Picks the largest non-zero unit. The hours format still shows minutes and seconds
            // even when they are zero.
            if (hours > 0L) {
                result = context.getString(R.string.download_eta_hrs, hours, mins, seconds);
                Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.stri\u2026 hours, minutes, seconds)");
                return result;
            } else if (mins > 0L) {
                result = context.getString(R.string.download_eta_min, mins, seconds);
                Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.stri\u2026ta_min, minutes, seconds)");
                return result;
            } else {
                result = context.getString(R.string.download_eta_sec, seconds);
                Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.stri\u2026ownload_eta_sec, seconds)");
                return result;
            }
        }
    }

    public static final void dismissSafely(Dialog dialog) {
        // Does nothing for a null dialog or one that is not showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

    }

    public static final String formatSpeed(long bytesPerSecond, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (bytesPerSecond < 0L) {
            return "";
        } else {
            // Uses decimal units of 1000, not 1024. For example, 1,500,000 B/s gives 1500 kB,
            // which is 1.5 MB and is formatted as "1.5".
            double kb = (double) bytesPerSecond / (double) 1000;
            double mb = kb / (double) 1000;
            DecimalFormat decimalFormat = new DecimalFormat(".##");
            String result;
            if (mb >= 1.0D) {
                result = context.getString(R.string.download_speed_mb, decimalFormat.format(mb));
                Intrinsics.checkExpressionValueIsNotNull(result, "context.getString(R.stri\u2026decimalFormat.format(mb))");
                return result;
            } else if (kb >= 1.0D) {
                result = context.getString(R.string.download_speed_kb, decimalFormat.format(kb));
                Intrinsics.checkExpressionValueIsNotNull(result, "if (kb >= 1) {\n        c\u2026_speed_bytes, this)\n    }");
                return result;
            } else {
                // Below 1000 B/s the raw byte count is shown without decimals.
                result = context.getString(R.string.download_speed_bytes, Long.valueOf(bytesPerSecond));
                Intrinsics.checkExpressionValueIsNotNull(result, "if (kb >= 1) {\n        c\u2026_speed_bytes, this)\n    }");
                return result;
            }
        }
    }

    /**
     * Stateless singleton that wraps each stream item in a success ApiResult.
     */
    static final class ToResultMapper<T, R> implements Function {
        public static final ToResultMapper INSTANCE = new ToResultMapper();

        public final ApiResult<T> toDataResult(T it) {
            return ApiResult.FACTORY.success(it);
        }

        @Override
        public Object apply(Object t) {
            return this.toDataResult((T) t);
        }
    }

    /**
     * Stateless singleton that turns a Throwable into a one-item Observable of an error ApiResult.
     */
    static final class ToErrorResultMapper<T, R> implements Function<Throwable, ObservableSource<? extends ApiResult<T>>> {
        public static final ToErrorResultMapper INSTANCE = new ToErrorResultMapper();

        @Override
        public final Observable<ApiResult<T>> apply(Throwable it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return Observable.just(ApiResult.FACTORY.fromError(it));
        }
    }

}
