/*
 * Resumes ConfigoRepository.fetchWithRetry. The request and pending fields carry a RetryPolicy and
 * an AtomicReference for that method to read back. invokeSuspend stores the result, sets label's
 * sign bit and re-enters fetchWithRetry with itself.
 */
package app.config2;

import coroutines2.ContinuationBase;

import java.util.concurrent.atomic.AtomicReference;

public final class FetchWithRetryContinuation extends ContinuationBase {

    public final ConfigoRepository owner;
    public RetryPolicy request;
    public AtomicReference pending;
    public Object result;
    public int label;

    public FetchWithRetryContinuation(ConfigoRepository owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchWithRetry(this);
    }
}
