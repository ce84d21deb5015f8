/*
 * Resume handle for TimeSpentModule.evaluate. It keeps the delivered value, marks label, and calls
 * evaluate again with a null first argument and itself as the continuation.
 */
package app.eventengine.modules;

import coroutines2.ContinuationBase;

import rules.RuleResult;

public final class FetchContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public RuleResult state;

    public TimeSpentModule owner;

    public final TimeSpentModule target;

    public FetchContinuation(TimeSpentModule module, ContinuationBase completion) {
        super(completion);
        this.target = module;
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
