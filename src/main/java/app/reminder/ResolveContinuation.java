/*
 * Resumption state for ComponentHolder.migrateNotifyMeBatch, holding two ClosableSubscription
 * values across a suspension. On resume it stores the result, sets the sign bit of labelBits and
 * calls migrateNotifyMeBatch again with the owner, null and this object.
 */
package app.reminder;

import app.compose6.ComponentHolder;
import app.io.resource.ClosableSubscription;
import coroutines2.ContinuationBase;

public final class ResolveContinuation extends ContinuationBase {
    public int labelBits;
    public /* synthetic */ Object result;
    public final /* synthetic */ ComponentHolder owner;
    public ClosableSubscription currentState;
    public ClosableSubscription nextState;

    public ResolveContinuation(ComponentHolder componentHolder, ContinuationBase continuation) {
        super(continuation);
        this.owner = componentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return ComponentHolder.migrateNotifyMeBatch(this.owner, null, this);
    }
}
