/*
 * Holds the suspended progress of CampaignRepository.fetchRecommendations; invokeSuspend saves the
 * resumed value in result, sets the sign bit of label and calls the method again with null
 * arguments and itself as continuation.
 */
package app.cart4;

import coroutines2.ContinuationBase;

public final class ArticlesCountState extends ContinuationBase {
    public final CampaignRepository owner;
    public int label;
    public Object result;

    public ArticlesCountState(CampaignRepository campaignRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = campaignRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRecommendations(null, null, this);
    }
}
