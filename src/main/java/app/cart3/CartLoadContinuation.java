/*
 * Resume point for a suspending loadDialogTexts call on the held AppComponentHolder.
 */
package app.cart3;

import app.helpers.AppComponentHolder;

import coroutines2.ContinuationBase;

public final class CartLoadContinuation extends ContinuationBase {
    public Object result;
    public int stateFlags;
    public final AppComponentHolder source;

    public CartLoadContinuation(AppComponentHolder appComponentHolder, ContinuationBase continuation) {
        super(continuation);
        this.source = appComponentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set in stateFlags before re-entering, and this same object is passed
        // back as the continuation.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.source.loadDialogTexts(this);
    }
}
