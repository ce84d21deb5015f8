/*
 * Continuation that resumes SharedTaskHolder.loadOpenCampaigns: invokeSuspend stores the delivered
 * result, flags label, then calls back in with itself.
 */
package coroutines;

import coroutines2.ContinuationBase;

import app.internal.SharedTaskHolder;

public final class ContinuationForF extends ContinuationBase {

    public Object result;
    public int label;
    public final SharedTaskHolder owner;

    public ContinuationForF(final SharedTaskHolder owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR keeps the existing label bits and only raises the sign bit.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadOpenCampaigns(false, this);
    }
}
