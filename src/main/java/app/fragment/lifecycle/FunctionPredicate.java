package app.fragment.lifecycle;

import app.collections.ActionLambda;
import app.myfilter.MyFilterCallback;

import functions.UnaryFunction;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final int kind;
    public final UnaryFunction function;

    public FunctionPredicate(UnaryFunction function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 0 expects an ActionLambda and any other kind a MyFilterCallback. A mismatch throws
        // ClassCastException, and a null result throws on unboxing.
        switch (this.kind) {
            case 0:
                return (Boolean) ((ActionLambda) this.function).invoke(obj);
            default:
                return (Boolean) ((MyFilterCallback) (Object) this.function).invoke(obj);
        }
    }
}
