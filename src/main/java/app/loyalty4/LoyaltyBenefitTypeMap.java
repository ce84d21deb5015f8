/*
 * Lookup table indexed by LoyaltyBenefitType ordinal: EARLY_ACCESS maps to case 1, EXCLUSIVE to 2,
 * and any other constant to 0, the default branch.
 */
package app.loyalty4;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType;

// Maps enum ordinals to switch case indices
public abstract class LoyaltyBenefitTypeMap {
    public static final int[] $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyBenefitType;

    static {
        int[] map = new int[LoyaltyBenefitType.values().length];
        try {
            map[LoyaltyBenefitType.EARLY_ACCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoyaltyBenefitType.EXCLUSIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyBenefitType = map;
    }
}
