/*
 * Keeps the label and resumed result of a suspended CustomTabManager.connectCustomTab call;
 * invokeSuspend sets the sign bit of label and re-enters connectCustomTab with a null argument and
 * this object.
 */
package app.customtabs;

import coroutines2.ContinuationBase;

public final class UnbindContinuation extends ContinuationBase {
    public final CustomTabManager owner;
    public int label;
    public Object result;

    public UnbindContinuation(CustomTabManager customTabManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = customTabManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as resumed from this continuation
        this.label |= Integer.MIN_VALUE;
        return this.owner.connectCustomTab(null, this);
    }
}
