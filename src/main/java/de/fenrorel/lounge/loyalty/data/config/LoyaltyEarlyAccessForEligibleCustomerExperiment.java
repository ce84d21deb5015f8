/*
 * Singleton boolean experiment spec, created once with the key
 * loyalty_early_access_for_eligible_customer and the number 14 passed to the
 * BooleanExperimentSpecs constructor.
 */
package de.fenrorel.lounge.loyalty.data.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class LoyaltyEarlyAccessForEligibleCustomerExperiment extends BooleanExperimentSpecs {
    public static final LoyaltyEarlyAccessForEligibleCustomerExperiment INSTANCE = new LoyaltyEarlyAccessForEligibleCustomerExperiment();

    public static final int $stable = 8;
    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private LoyaltyEarlyAccessForEligibleCustomerExperiment() {
        super("loyalty_early_access_for_eligible_customer", 14);
    }
}
