/*
 * Resume handle for FirstLaunchRule.evaluate. It keeps the delivered value, marks label, and calls
 * evaluate again with a null first argument and itself as the continuation.
 */
package app.eventengine.modules;

import coroutines2.ContinuationBase;

import rules.RuleState;

public final class OwnerContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public RuleState state;

    public FirstLaunchRule owner;

    public final FirstLaunchRule target;

    public OwnerContinuation(FirstLaunchRule firstLaunchRule, ContinuationBase completion) {
        super(completion);
        this.target = firstLaunchRule;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label while preserving the lower bits, so a label of 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.target.evaluate(null, this);
    }
}
