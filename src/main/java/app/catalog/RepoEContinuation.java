/*
 * Holds the suspended state of AppRepository.getUpcomingCampaign: the last result, a label and a
 * String saved in L$0, chained to the caller's continuation.
 */
package app.catalog;

import coroutines2.ContinuationBase;
import app.helpers.AppRepository;

public final class RepoEContinuation extends ContinuationBase {
    public String L$0;
    public Object result;
    public int label;
    public final AppRepository this$0;

    public RepoEContinuation(AppRepository repository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits before re-entering with this object.
        this.label |= Integer.MIN_VALUE;
        return AppRepository.getUpcomingCampaign(this.this$0, null, this);
    }
}
