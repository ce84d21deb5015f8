/*
 * Continuation frame that records a resumed value and re-enters TextViewUtils.run with itself as
 * continuation.
 */
package app.coroutines2;

import app.views.TextViewUtils;

import app.flow.Flow;

import coroutine.context.Continuation;

import coroutines2.ContinuationBase;

public final class SuspendCoroutineState extends ContinuationBase {
    public Flow flow;
    public Object result;
    public int label;

    public SuspendCoroutineState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's sign bit to mark this entry as a resumption.
        this.label |= Integer.MIN_VALUE;
        return TextViewUtils.run((Object) null, this);
    }
}
