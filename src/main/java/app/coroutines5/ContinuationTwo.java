/*
 * Continuation for CrossCampaignTabLoader.fetchTabbedEntries: it saves the incoming result, sets
 * the top bit of resumeState (1 becomes 0x80000001) and calls the static method again with itself.
 */
package app.coroutines5;

import coroutines2.ContinuationBase;

public final class ContinuationTwo extends ContinuationBase
{
    public final CrossCampaignTabLoader owner;
    public Object resultValue;
    public int resumeState;

    public ContinuationTwo(CrossCampaignTabLoader this$0, Ki.d_2 continuation)
    {
        super(continuation);
        owner = this$0;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        resultValue = result;
        resumeState |= 0x80000000;
        return CrossCampaignTabLoader.fetchTabbedEntries(owner, this);
    }
}
