package loyalty.catalog.domain;

import app.solnomex.miravio.CampaignBlockProvider;

/**
 * Holds the label and result of loadPopularNearYouBlock between suspensions.
 */
public final class LoaderContinuation extends Mi.c_2 {

    public final CampaignBlockProvider owner;
    public Object result;
    public int label;


    public LoaderContinuation(CampaignBlockProvider campaignBlockProvider, Mi.c_2 continuation) {
        super(continuation);
        this.owner = campaignBlockProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumed call; the null argument is not read on resume.
        this.label |= Integer.MIN_VALUE;

        return this.owner.loadPopularNearYouBlock(null, LoaderContinuation.this);
    }
}
