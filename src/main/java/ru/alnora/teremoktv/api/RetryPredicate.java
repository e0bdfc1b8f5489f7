/*
 * Adapts a Kotlin Function1 into an RxJava Predicate so a function can drive retry; test casts the
 * function's result to Boolean.
 */
package ru.alnora.teremoktv.api;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

final class RetryPredicate implements Predicate {
    private final Function1 predicate;

    @Override
    public final boolean test(Object t) {
        Object result = this.predicate.invoke(t);
        return (Boolean)result;
    }

    RetryPredicate(Function1 predicate) {
        this.predicate = predicate;
    }
}
