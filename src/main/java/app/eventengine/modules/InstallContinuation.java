/*
 * Resume handle for TargetingModule.evaluate. It keeps the delivered value, marks label, and calls
 * evaluate again with a null first argument and itself as the continuation.
 */
package app.eventengine.modules;

import coroutines2.ContinuationBase;

import rules.RuleMarker;

public final class InstallContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public RuleMarker state;

    public TargetingModule owner;

    public final TargetingModule target;

    public InstallContinuation(TargetingModule module, ContinuationBase completion) {
        super(completion);
        this.target = module;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label while preserving the lower bits, so a label of 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.target.evaluate(null, this);
    }
}
