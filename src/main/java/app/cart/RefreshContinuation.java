/*
 * Carries the state of a suspended TaggedWrapper.refresh call: the wrapper it started on, the last
 * result and the label, with invokeSuspend calling refresh again with this object.
 */
package app.cart;

import app.helpers.TaggedWrapper;

import coroutines2.ContinuationBase;

public final class RefreshContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final TaggedWrapper wrapper;

    public RefreshContinuation(TaggedWrapper taggedWrapper, ContinuationBase continuation) {
        super(continuation);
        this.wrapper = taggedWrapper;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return TaggedWrapper.refresh(this.wrapper, this);
    }
}
