/*
 * Resumption object for ComponentHolder.runWithRequest. invokeSuspend stores the delivered result
 * and sets the sign bit of label. It then re-enters runWithRequest with two nulls, passing itself
 * as continuation.
 */
package app.filter.coroutine;

import app.compose6.ComponentHolder;

public final class SingleArgContinuation extends Mi.c_2 {
    public Object result;

    public int label;
    public final ComponentHolder owner;

    public SingleArgContinuation(ComponentHolder componentHolder, Mi.c_2 continuation) {
        this.owner = componentHolder;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runWithRequest(null, null, this);
    }
}
