/*
 * Resumption state for AppComponentHolder.fetchCampaignIds. invokeSuspend saves the resumed value,
 * sets the sign bit of labelBits with Integer.MIN_VALUE and calls fetchCampaignIds on the owner,
 * passing this object.
 */
package app.reminder;

import app.helpers.AppComponentHolder;
import coroutines2.ContinuationBase;

public final class ServiceContinuation extends ContinuationBase {
    public int labelBits;
    public /* synthetic */ Object result;
    public final /* synthetic */ AppComponentHolder owner;

    public ServiceContinuation(AppComponentHolder appComponentHolder, ContinuationBase continuation) {
        super(continuation);
        this.owner = appComponentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.fetchCampaignIds(this);
    }
}
