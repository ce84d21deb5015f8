/*
 * Resume point for fetchLatest on the held MultiTypeHolder: invokeSuspend stores the value it was
 * resumed with, sets the sign bit of stateFlags and re-enters fetchLatest, passing itself.
 */
package app.cart3;

import app.bridge.MultiTypeHolder;

import coroutines2.ContinuationBase;

public final class CartReadContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final MultiTypeHolder reader;

    public CartReadContinuation(MultiTypeHolder multiTypeHolder, ContinuationBase continuation) {
        super(continuation);
        this.reader = multiTypeHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.reader.fetchLatest(this);
    }
}
