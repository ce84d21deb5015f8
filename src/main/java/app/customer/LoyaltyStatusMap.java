/*
 * Builds a table once, at class load, from LoyaltyMembershipStatusResponse ordinals to case
 * numbers: 1 for ACTIVE, 2 for ELIGIBLE and 3 for NOT_ELIGIBLE. Unlisted constants keep 0.
 */
package app.customer;

import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse;

// Maps enum ordinals to switch case indices.
public abstract class LoyaltyStatusMap {
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$LoyaltyMembershipStatusResponse;

    static {
        int[] cases = new int[LoyaltyMembershipStatusResponse.values().length];
        // Each store is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0. For example, if ACTIVE has ordinal 0, then cases[0] is 1.
        try {
            cases[LoyaltyMembershipStatusResponse.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[LoyaltyMembershipStatusResponse.ELIGIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[LoyaltyMembershipStatusResponse.NOT_ELIGIBLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$de$zalando$lounge$customer$data$LoyaltyMembershipStatusResponse = cases;
    }
}
