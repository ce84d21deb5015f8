/*
 * Keeps the label and last result for owner.dispatchIfNextTrue, and re-enters that method with
 * this object when resumed.
 */
package app.coroutines;

public final class ConfigFetchContinuation extends Mi.c_2 {
    public final CampaignEventHandler owner;
    public int label;
    public Object result;

    public ConfigFetchContinuation(final CampaignEventHandler owner, final Mi.c_2 continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is set, so the low bits that record the step survive the resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatchIfNextTrue(null, null, this);
    }
}
