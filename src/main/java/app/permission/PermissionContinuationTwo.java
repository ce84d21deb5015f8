/*
 * Continuation for NotificationPermissionRequester.requestNotificationPermission: each resume
 * saves the result, sets the sign bit of resumeState (0 becomes Integer.MIN_VALUE) and calls the
 * method again with this object.
 */
package app.permission;

import coroutines2.ContinuationBase;

public final class PermissionContinuationTwo extends ContinuationBase
{
    public final NotificationPermissionRequester owner;
    public Object resultValue;
    public int resumeState;

    public PermissionContinuationTwo(NotificationPermissionRequester this$0, ContinuationBase continuationBase)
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
