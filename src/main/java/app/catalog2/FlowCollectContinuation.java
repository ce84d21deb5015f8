/*
 * Continuation for MappingCollector.a: resuming saves the value, sets the top bit of resultState
 * and re-enters source.a with null and this object.
 */
package app.catalog2;

import app.dispatch.MappingCollector;

public final class FlowCollectContinuation extends Mi.c_2 {

    public Object result;
    public int resultState;
    public final MappingCollector source;

    public FlowCollectContinuation(MappingCollector source, Ki.d_2 continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing leaves the lower bits of resultState unchanged.
        this.resultState |= Integer.MIN_VALUE;
        return this.source.a(null, this);
    }
}
