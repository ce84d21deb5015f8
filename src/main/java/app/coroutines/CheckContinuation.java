/*
 * Holds the suspended state of owner.recordCampaignOccurrence. The request, service, label and
 * last result sit in fields between steps, and invokeSuspend re-enters that method with this
 * object as its continuation.
 */
package app.coroutines;

import app.lorrovia.model.DefaultEventModel;

public final class CheckContinuation extends Mi.c_2 {
    public final CampaignEventHandler owner;
    public DefaultEventModel request;
    public CampaignEventHandler service;
    public int label;
    public Object result;

    public CheckContinuation(final CampaignEventHandler owner, final Mi.c_2 continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing in the sign bit flags label while leaving its low bits, the stored step,
        // unchanged. For example, 2 becomes Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordCampaignOccurrence(null, this);
    }
}
