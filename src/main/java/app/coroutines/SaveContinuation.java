/*
 * Holds the state for the static CampaignEventHandler.shouldShowCampaign between suspensions. The
 * request, service, label, savedLabel and result are kept in fields for the resumed call.
 */
package app.coroutines;

import app.lorrovia.model.DefaultEventModel;

public final class SaveContinuation extends Mi.c_2 {
    public final CampaignEventHandler owner;
    public DefaultEventModel request;
    public CampaignEventHandler service;
    public int label;
    public Object result;
    public int savedLabel;

    public SaveContinuation(final CampaignEventHandler owner, final Mi.c_2 continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The static method takes the owner as an explicit first argument, with null in the middle
        // and this object last.
        return CampaignEventHandler.shouldShowCampaign(this.owner, null, this);
    }
}
