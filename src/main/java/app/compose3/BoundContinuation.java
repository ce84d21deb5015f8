/*
 * Continuation state for a suspending emit on a MappingCollector. When resumed, it stores the
 * result, sets the top bit of label and calls owner.emit again, passing null and itself.
 */
package app.compose3;

import app.dispatch.MappingCollector;
import coroutine.context.Continuation;
import coroutines2.ContinuationBase;

public final class BoundContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MappingCollector owner;

    public BoundContinuation(MappingCollector coroutinesDsl, Continuation completion) {
        super(completion);
        this.owner = coroutinesDsl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
