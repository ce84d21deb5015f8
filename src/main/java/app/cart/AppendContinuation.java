/*
 * Holds the state of a suspended TaggedWrapper.append call between resumptions: uiModel, result
 * and label keep what the call needs, and invokeSuspend calls append again with this object.
 */
package app.cart;

import app.helpers.TaggedWrapper;
import app.uistate.RecentArticlesUiModel;

import coroutines2.ContinuationBase;

public final class AppendContinuation extends ContinuationBase {
    public RecentArticlesUiModel uiModel;
    public Object result;
    public int label;
    public final TaggedWrapper wrapper;

    public AppendContinuation(TaggedWrapper taggedWrapper, ContinuationBase continuation) {
        super(continuation);
        this.wrapper = taggedWrapper;
    }

    @Override
    public Object invokeSuspend(Object object) {
        this.result = object;
        // ORs the sign bit into label on each resumption and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return TaggedWrapper.append(this.wrapper, null, this);
    }
}
