/*
 * Holds the suspended state of AppRepository.fetchSource: the last result, a label and an
 * AppRepository saved in L$0, chained to the caller's continuation.
 */
package app.catalog;

import coroutines2.ContinuationBase;
import app.helpers.AppRepository;

public final class RepoGContinuation extends ContinuationBase {
    public AppRepository L$0;
    public Object result;
    public int label;
    public final AppRepository this$0;

    public RepoGContinuation(AppRepository repository, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits before re-entering with this object.
        this.label |= Integer.MIN_VALUE;
        return AppRepository.fetchSource(this.this$0, null, this);
    }
}
