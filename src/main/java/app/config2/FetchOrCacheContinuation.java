/*
 * Resumes ConfigRepository.fetchOrCache. invokeSuspend stores the delivered result, sets the sign
 * bit of label, then re-enters fetchOrCache passing itself as continuation.
 */
package app.config2;

import coroutines2.ContinuationBase;

public final class FetchOrCacheContinuation extends ContinuationBase {

    public final ConfigRepository owner;
    public Object result;
    public int label;

    public FetchOrCacheContinuation(ConfigRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchOrCache(false, this);
    }
}
