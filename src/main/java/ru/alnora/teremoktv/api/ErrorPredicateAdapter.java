package ru.alnora.teremoktv.api;

import kotlin.jvm.functions.Function1;

/**
 * Turns a Function1 into the boolean method of c.b.d.h_2. A non-Boolean result throws
 * ClassCastException at the cast.
 */
final class ErrorPredicateAdapter implements c.b.d.h_2 {

    private final Function1 function;

    ErrorPredicateAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean a(Object p1) {
        Object invoke = function.invoke(p1);
        d.f.b.j.a(invoke, "invoke(...)");
        return (Boolean) invoke;
    }
}
