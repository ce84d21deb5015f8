/*
 * Resumes its MappingCollector's emit. When invokeSuspend runs, the result is saved in result and
 * the same collector's emit is re-entered with null as the value and this object as its
 * continuation.
 */
package app.ui.compose;

import coroutines2.ContinuationBase;
import coroutine.context.Continuation;
import app.dispatch.MappingCollector;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector collector;

    public SuspendContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.collector = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
