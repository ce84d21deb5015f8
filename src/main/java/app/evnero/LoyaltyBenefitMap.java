/*
 * Builds a lookup array once, when the class loads, indexed by LoyaltyBenefitType ordinal.
 * EARLY_ACCESS gets case 1, EXCLUSIVE gets case 2, and every other constant stays 0.
 */
package app.evnero;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType;

/**
 * Switch map from {@link LoyaltyBenefitType} ordinals to case indices.
 */
public abstract class LoyaltyBenefitMap {
    public static final int[] $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyBenefitType;

    static {
        int[] is = new int[LoyaltyBenefitType.values().length];
        // If a constant is missing at runtime, NoSuchFieldError is thrown; catching it leaves that
        // slot at 0 instead of failing class initialization.
        try {
            is[LoyaltyBenefitType.EARLY_ACCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoyaltyBenefitType.EXCLUSIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$zalando$lounge$loyalty$domain$model$LoyaltyBenefitType = is;
    }
}
