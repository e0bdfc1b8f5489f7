package ru.alnora.teremoktv.api;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns a Function1 into the boolean method of Predicate. A non-Boolean result throws
 * ClassCastException at the cast.
 */
final class ErrorPredicateAdapter implements Predicate {

    private final Function1 function;

    ErrorPredicateAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        Object invoke = function.invoke(value);
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
        return (Boolean) invoke;
    }
}
