/*
 * Adapts a UnaryFunction to java.util.function.Predicate: kind 0 calls it as an ActionLambda, any
 * other kind as a MyFilterCallback. The returned object is cast to Boolean and unboxed, so a null
 * result throws.
 */
package app.fragment.lifecycle;

import app.collections.ActionLambda;
import app.myfilter.MyFilterCallback;

import functions.UnaryFunction;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final int kind;
    public final UnaryFunction function;

    public FunctionPredicate(UnaryFunction function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return (Boolean) ((ActionLambda) this.function).invoke(value);
            default:
                return (Boolean) ((MyFilterCallback) (Object) this.function).invoke(value);
        }
    }
}
