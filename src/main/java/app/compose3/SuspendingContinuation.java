/*
 * Continuation for a suspending emit on FilteredIndexCollector. When resumed, it stores the
 * outcome in result, ORs the top bit into label, and calls emit again with a null value and
 * itself.
 */
package app.compose3;

import coroutines2.ContinuationBase;
import coroutine.context.Continuation;
import app.flow.collect.FilteredIndexCollector;

public final class SuspendingContinuation extends ContinuationBase {
    public final FilteredIndexCollector body;
    public int label;
    public Object result;

    public SuspendingContinuation(FilteredIndexCollector fic, Continuation cont) {
        super(cont);
        this.body = fic;
    }

    @Override public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= 0x80000000;
        return this.body.emit((Object)null, this);
    }
}
