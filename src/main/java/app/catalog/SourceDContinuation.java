/*
 * Holds the suspended state of MultiTypeHolder.loadTitledItems: the last result, a label and a
 * String saved in L$0, chained to the caller's continuation.
 */
package app.catalog;

import coroutines2.ContinuationBase;
import app.multi.MultiTypeHolder;

public final class SourceDContinuation extends ContinuationBase {
    public String L$0;
    public Object result;
    public int label;
    public final MultiTypeHolder this$0;

    public SourceDContinuation(MultiTypeHolder holder, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits before re-entering with this object.
        this.label |= Integer.MIN_VALUE;
        return MultiTypeHolder.loadTitledItems(this.this$0, null, this);
    }
}
