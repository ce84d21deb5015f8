/*
 * Holds the result and label for DataHolder.fetchCampaignCursorPage, chained to the caller's
 * continuation, and re-enters that method when resumed.
 */
package app.catalog;

import app.cart.addtocart.DataHolder;
import coroutines2.ContinuationBase;

public final class WorkStepXContinuation extends ContinuationBase {
    public final DataHolder this$0;
    public Object result;
    public int label;

    public WorkStepXContinuation(DataHolder holder, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Passes this object as the last argument and zero or null for every other argument.
        return this.this$0.fetchCampaignCursorPage(null, null, null, 0, null, 0, null, null, this);
    }
}
