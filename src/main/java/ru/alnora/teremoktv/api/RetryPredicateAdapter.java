/*
 * Adapts a Kotlin one-argument function to an RxJava Predicate; PurchaseApi passes one that calls
 * retryWithDelay, so test blocks for that sleep before answering.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class RetryPredicateAdapter implements Predicate {

    private final Function1 function;

    RetryPredicateAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        Object invoke = function.invoke(value);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return (Boolean) invoke;
    }
}
