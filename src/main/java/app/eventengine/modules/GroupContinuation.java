/*
 * Resume handle for OccurrenceModule.evaluate. It keeps the delivered value, marks label, and
 * calls evaluate again with a null first argument and itself as the continuation.
 */
package app.eventengine.modules;

import coroutines2.ContinuationBase;

import rules.RuleContext;

public final class GroupContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public RuleContext state;

    public OccurrenceModule owner;

    public final OccurrenceModule target;

    public GroupContinuation(OccurrenceModule module, ContinuationBase completion) {
        super(completion);
        this.target = module;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 of label while preserving the lower bits, so a label of 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        return this.target.evaluate(null, this);
    }
}
