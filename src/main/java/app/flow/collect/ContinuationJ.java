/*
 * Resumes FilteredIndexCollector.emit: invokeSuspend saves the value, marks label and calls emit
 * again with this frame.
 */
package app.flow.collect;

import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

public final class ContinuationJ extends ContinuationBase {
    /* synthetic */ public Object result;
    public int label;
    public final FilteredIndexCollector owner;

    public ContinuationJ(final FilteredIndexCollector owner, final Continuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object c) {
        this.result = c;
        // The sign bit joins the existing label, so 2 reads as -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
