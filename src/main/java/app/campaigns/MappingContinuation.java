/*
 * Continuation that resumes MappingCollector.emit. On resume it stores the result, sets the sign
 * bit of label while keeping its lower bits, and calls emit again with a null value and this
 * continuation.
 */
package app.campaigns;

import app.dispatch.MappingCollector;

import coroutines2.ContinuationBase;

import coroutine.context.Continuation;

public final class MappingContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public MappingContinuation(MappingCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
