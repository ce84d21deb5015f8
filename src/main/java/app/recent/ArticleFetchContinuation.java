/*
 * Holds suspension state for AvailableArticleCounter.countAvailable, which reads label and result.
 * invokeSuspend stores the resumed value and then calls countAvailable again with this object.
 */
package app.recent;

import coroutines2.ContinuationBase;

public final class ArticleFetchContinuation extends ContinuationBase {
    public int label;
    public Object result;
    /**
     * The counter that the resumed call is made on.
     */
    public final AvailableArticleCounter counter;
    
    public ArticleFetchContinuation(AvailableArticleCounter counter, ContinuationBase completion) {
        super(completion);
        this.counter = counter;
    }

    @Override  // coroutines2.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.counter.countAvailable(this);
    }
}
