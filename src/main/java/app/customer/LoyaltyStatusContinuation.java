/*
 * Resume handle for LoyaltyEarlyAccessFilter.getJoinedLoyaltyPrograms. On resume it stores the
 * delivered value and calls that method again, passing itself as the only argument.
 */
package app.customer;

import coroutines2.ContinuationBase;

public final class LoyaltyStatusContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public final LoyaltyEarlyAccessFilter target;

    public LoyaltyStatusContinuation(LoyaltyEarlyAccessFilter loyaltyEarlyAccessFilter, ContinuationBase completion) {
        super(completion);
        this.target = loyaltyEarlyAccessFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label and leaves its lower bits untouched; for example, 2
        // becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.target.getJoinedLoyaltyPrograms(this);
    }
}
