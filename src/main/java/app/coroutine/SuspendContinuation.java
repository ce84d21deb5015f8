/*
 * Resume point for PipelineStep.emit: on resume it saves the value, marks stateFlags with
 * Integer.MIN_VALUE and re-enters emit with null and itself as the continuation.
 */
package app.coroutine;

import app.dispatch.PipelineStep;

import coroutines2.ContinuationBase;

import coroutine.context.Continuation;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final PipelineStep delegate;

    public SuspendContinuation(PipelineStep pipelineStep, Continuation continuation) {
        super(continuation);
        this.delegate = pipelineStep;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
