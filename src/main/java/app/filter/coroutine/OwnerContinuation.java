/*
 * Resumption object for SharedTaskHolder.runSuspended. invokeSuspend stores the delivered result
 * and sets the sign bit of label. It then re-enters runSuspended with three nulls, passing itself
 * as continuation.
 */
package app.filter.coroutine;

import app.internal.SharedTaskHolder;

public final class OwnerContinuation extends Mi.c_2 {
    public Object result;

    public int label;
    public final SharedTaskHolder owner;

    public OwnerContinuation(SharedTaskHolder sharedTaskHolder, Mi.c_2 continuation) {
        this.owner = sharedTaskHolder;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspended(null, null, null, this);
    }
}
