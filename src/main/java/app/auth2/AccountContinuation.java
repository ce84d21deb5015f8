/*
 * Resume state for a suspended load call on the multiplexed callback: each resume stores the
 * delivered value in result, sets label's top bit and calls load again, passing this object.
 */
package app.auth2;

import coroutines2.ContinuationBase;
import app.log.MultiplexedCallback;

public final class AccountContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final MultiplexedCallback service;

    public AccountContinuation(MultiplexedCallback multiplexedCallback, ContinuationBase continuation) {
        super(continuation);
        this.service = multiplexedCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.load(this);
    }
}
