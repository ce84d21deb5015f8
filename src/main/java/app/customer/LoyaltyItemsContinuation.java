/*
 * Resume handle for LoyaltyEarlyAccessFilter.filterEarlyAccessEligible. When resumed, it records
 * the delivered value and calls that method again with a null first argument and itself as the
 * continuation.
 */
package app.customer;

import coroutines2.ContinuationBase;

import java.util.List;

public final class LoyaltyItemsContinuation extends ContinuationBase {

    public List items;

    public Object result;

    public int label;

    public final LoyaltyEarlyAccessFilter target;

    public LoyaltyItemsContinuation(LoyaltyEarlyAccessFilter loyaltyEarlyAccessFilter, ContinuationBase completion) {
        super(completion);
        this.target = loyaltyEarlyAccessFilter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only bit 31 and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.target.filterEarlyAccessEligible(null, this);
    }
}
