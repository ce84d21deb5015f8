/*
 * Resumes Lorrovia's broadcastBeforeShowCampaign: invokeSuspend records the value it was resumed
 * with, marks label, then calls that method again with this frame so it can carry on from the
 * fields kept here.
 */
package app.dispatch;

import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.sdk.form.FormType;
import coroutines2.ContinuationBase;
import coroutine.context.Continuation;

/**
 * Frame for broadcastBeforeShowCampaign. lorrovia and formType are kept here across the
 * suspension.
 */
public final class BroadcastBeforeShowContinuation extends ContinuationBase {
    public Lorrovia lorrovia;
    public FormType formType;
    public Object result;
    public int label;
    public final Lorrovia owner;

    public BroadcastBeforeShowContinuation(final Lorrovia lorrovia, final Continuation continuation) {
        this.owner = lorrovia;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // The OR keeps the low bits of label: a label of 1 becomes 1 | 0x80000000, which reads as
        // -2147483647 as an int.
        this.label |= Integer.MIN_VALUE;
        return this.owner.broadcastBeforeShowCampaign$ubform_sdkRelease(null, this);
    }
}
