/*
 * Continuation for ContinuationLambda.invokeSuspend. Resuming saves the result and ORs
 * Integer.MIN_VALUE into label so the sign bit is set. It then calls the source lambda's
 * invokeSuspend again, passing null and this continuation.
 */
package app.compose3;

import app.coroutines.lambda.ContinuationLambda;
import coroutine.context.Continuation;
import coroutines2.ContinuationBase;

public final class CallbackContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ContinuationLambda source;

    public CallbackContinuation(ContinuationLambda coroutinesLambda, Continuation completion) {
        super(completion);
        this.source = coroutinesLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i3 = Integer.MIN_VALUE;
        ContinuationLambda lambda = this.source;

        this.label = this.label | i3;
        return lambda.invokeSuspend(null, this);
    }
}
