/*
 * Continuation for a suspended MappingCollector.emit. When resumed, it records the result, marks
 * label, and calls emit again with a null value and itself.
 */
package app.categorytab;

import app.dispatch.MappingCollector;
import coroutine.context.Continuation;
import coroutines2.ContinuationBase;

public final class FlowCollectorContinuation extends ContinuationBase {
    public int label;
    public final MappingCollector collector;
    public Object result;

    public FlowCollectorContinuation(MappingCollector mappingCollector, Continuation continuation) {
        this.collector = mappingCollector;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        // ORs in bit 31 while keeping the lower bits, so a label of 1 becomes 0x80000001 before
        // emit sees it.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
