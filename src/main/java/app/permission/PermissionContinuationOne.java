/*
 * Continuation for SharedTaskHolder.requestNotificationPermission: when resumed it stores the
 * result, ORs Integer.MIN_VALUE into resumeState to set its sign bit, and calls that method again,
 * passing itself.
 */
package app.permission;

import coroutines2.ContinuationBase;
import app.internal.SharedTaskHolder;

public final class PermissionContinuationOne extends ContinuationBase
{
    public final SharedTaskHolder owner;
    public Object resultValue;
    public int resumeState;

    public PermissionContinuationOne(SharedTaskHolder this$0, ContinuationBase continuationBase)
    {
        super(continuationBase);
        owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        resultValue = object;
        resumeState |= Integer.MIN_VALUE;
        return owner.requestNotificationPermission(this);
    }
}
