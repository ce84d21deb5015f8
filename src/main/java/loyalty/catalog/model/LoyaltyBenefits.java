package loyalty.catalog.model;

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType;

public final class LoyaltyBenefits {
    /**
     * Plain identity checks on the constant; a null type gives false in both methods.
     */
    public static boolean isEarlyAccess(LoyaltyBenefitType type) {
        return type == LoyaltyBenefitType.EARLY_ACCESS;
    }

    public static boolean isExclusive(LoyaltyBenefitType type) {
        return type == LoyaltyBenefitType.EXCLUSIVE;
    }
}
