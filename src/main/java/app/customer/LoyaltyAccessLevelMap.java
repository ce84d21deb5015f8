/*
 * Builds a table once, at class load, from LoyaltyBenefitAccessLevel ordinals to case numbers: 1
 * for VIEW_ONLY, 2 for REDEEMABLE and 3 for NONE. The slot of any other constant stays 0.
 */
package app.customer;

import de.fenrorel.lounge.customer.data.LoyaltyBenefitAccessLevel;

// Maps enum ordinals to switch case indices.
public abstract class LoyaltyAccessLevelMap {
    public static final int[] $SwitchMap$de$zalando$lounge$customer$data$LoyaltyBenefitAccessLevel;

    static {
        int[] cases = new int[LoyaltyBenefitAccessLevel.values().length];
        // Each store is guarded on its own: if a constant is absent at run time, NoSuchFieldError
        // leaves its slot at 0 and the other slots still load.
        try {
            cases[LoyaltyBenefitAccessLevel.VIEW_ONLY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[LoyaltyBenefitAccessLevel.REDEEMABLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cases[LoyaltyBenefitAccessLevel.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$de$zalando$lounge$customer$data$LoyaltyBenefitAccessLevel = cases;
    }
}
