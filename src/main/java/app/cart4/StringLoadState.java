/*
 * Holds the suspended progress of the static CampaignRepository.awaitCampaignOrFallback; key is a
 * String slot and value a DeferredBoolean slot, and invokeSuspend re-enters the method with three
 * nulls and this object as continuation.
 */
package app.cart4;

import concurrent.DeferredBoolean;

import coroutines2.ContinuationBase;

public final class StringLoadState extends ContinuationBase {
    public String key;
    public final CampaignRepository owner;
    public int label;
    public Object result;
    public DeferredBoolean value;

    public StringLoadState(CampaignRepository campaignRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = campaignRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return CampaignRepository.awaitCampaignOrFallback(this.owner, null, null, null, this);
    }
}
