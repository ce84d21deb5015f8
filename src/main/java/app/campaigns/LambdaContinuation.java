/*
 * Continuation that resumes the suspend invokeSuspend of a ContinuationLambda. On resume it stores
 * the result, sets the sign bit of label while keeping its lower bits, and calls again with a null
 * first argument.
 */
package app.campaigns;

import app.coroutines.lambda.ContinuationLambda;

import coroutines2.ContinuationBase;

import coroutine.context.Continuation;

public final class LambdaContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final ContinuationLambda flow;

    public LambdaContinuation(ContinuationLambda flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.invokeSuspend(null, this);
    }
}
