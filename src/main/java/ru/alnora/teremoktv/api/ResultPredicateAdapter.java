/*
 * Adapts a Kotlin one-argument function to an RxJava Predicate the same way ErrorPredicateAdapter
 * does: invoke the function, reject a null result, then unbox it as Boolean.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class ResultPredicateAdapter implements Predicate {

    private final Function1 function;

    ResultPredicateAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        Object invoke = function.invoke(value);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return (Boolean) invoke;
    }
}
