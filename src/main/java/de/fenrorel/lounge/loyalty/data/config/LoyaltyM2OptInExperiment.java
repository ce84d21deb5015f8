/*
 * Publishes the loyalty opt-in experiment under the key loyalty_m2, wrapping the package-private
 * LegacyLoyaltyM2OptIn instance so other packages can reach it.
 */
package de.fenrorel.lounge.loyalty.data.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class LoyaltyM2OptInExperiment extends BooleanExperimentSpecs {

    public static final LoyaltyM2OptInExperiment INSTANCE = new LoyaltyM2OptInExperiment();

    private LoyaltyM2OptInExperiment() {
        super(
            /* key = */ "loyalty_m2",
            /* experiment = */ LegacyLoyaltyM2OptIn.INSTANCE,
            6
        );
    }
}
