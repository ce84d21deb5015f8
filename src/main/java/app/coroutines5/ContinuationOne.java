/*
 * Continuation for CrossCampaignTabLoader.loadCatalog: on resumption it records the result, sets
 * the top bit of resumeState and calls loadCatalog again with a null first argument and itself as
 * the continuation.
 */
package app.coroutines5;

import coroutines2.ContinuationBase;
import loyalty.catalog.domain.CategoryTab2;

public final class ContinuationOne extends ContinuationBase
{
    public final CrossCampaignTabLoader owner;
    public CategoryTab2 resultHolder;
    public Object resultValue;
    public int resumeState;

    public ContinuationOne(CrossCampaignTabLoader this$0, ContinuationBase continuationBase)
    {
        super(continuationBase);
        owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        resultValue = object;
        resumeState |= 0x80000000;
        return owner.loadCatalog(null, this);
    }
}
