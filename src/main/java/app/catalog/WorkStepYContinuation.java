/*
 * Holds the result and label for DataHolder.fetchCcfCursorPage, chained to the caller's
 * continuation, and re-enters that method when resumed.
 */
package app.catalog;

import app.cart.addtocart.DataHolder;
import coroutines2.ContinuationBase;

public final class WorkStepYContinuation extends ContinuationBase {
    public final DataHolder this$0;
    public Object result;
    public int label;

    public WorkStepYContinuation(DataHolder holder, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes this object as the third argument and zero or null for every other argument.
        return this.this$0.fetchCcfCursorPage(0, 0, this, null, null, null, null, null);
    }
}
