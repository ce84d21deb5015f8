/*
 * Continuation that stores the resumed result and calls the owning collector's emit again, passing
 * itself.
 */
package article.ui;

import coroutine.context.Continuation;

import coroutines2.ContinuationBase;

public final class SuspendingContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final app.dispatch.MappingCollector owner;

    public SuspendingContinuation(app.dispatch.MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the highest bit of label and keeps the lower bits, before emit is called with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
