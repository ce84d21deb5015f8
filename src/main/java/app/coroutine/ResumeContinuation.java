/*
 * Resume point for PipelineStep.emit: invokeSuspend stores the resumed value, sets the sign bit of
 * stateFlags and calls emit again with a null first argument and itself as the continuation.
 */
package app.coroutine;

import app.dispatch.PipelineStep;

import coroutines2.ContinuationBase;

import coroutine.context.Continuation;

import flow.ValueCollector;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public ValueCollector collector;
    public final PipelineStep delegate;

    public ResumeContinuation(PipelineStep pipelineStep, Continuation continuation) {
        super(continuation);
        this.delegate = pipelineStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.delegate.emit(null, this);
    }
}
