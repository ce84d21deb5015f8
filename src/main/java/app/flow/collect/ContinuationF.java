/*
 * Resumes MappingCollector.emit: invokeSuspend stores the value, marks label and re-enters emit,
 * passing this frame instead of a new value.
 */
package app.flow.collect;

import app.dispatch.MappingCollector;
import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

public final class ContinuationF extends ContinuationBase
{
    /* synthetic */ public Object result;
    public int label;
    public final MappingCollector owner;

    public ContinuationF(final MappingCollector owner, final Continuation continuation) {
        this.owner = owner;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object y) {
        this.result = y;
        // Only the top bit is set: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
