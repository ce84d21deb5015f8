/*
 * Holds the state of a suspended emit call on a MappingCollector. invokeSuspend stores the resumed
 * result and sets the sign bit of label. It then calls owner.emit again with a null value and this
 * object, which carries the stored result and the flagged label.
 */
package app.cart.notification;

import app.dispatch.MappingCollector;
import coroutines2.ContinuationBase;

import Ki.d_2;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public final MappingCollector owner;
    public int label;

    public SuspendContinuation(MappingCollector mappingCollector, d_2 continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
