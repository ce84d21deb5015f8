/*
 * Defines the one shared boolean experiment for the loyalty M2 opt-in, where the control variant
 * has opt-in off and the treatment has it on; no per-user expiry or assignment type.
 */
package de.fenrorel.lounge.loyalty.data.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyLoyaltyM2OptIn extends BooleanExperiment {

    public static final LegacyLoyaltyM2OptIn INSTANCE = new LegacyLoyaltyM2OptIn();

    private LegacyLoyaltyM2OptIn() {
        super(
            /* title = */ "Loyalty | M2 - Opt in experiment",
            /* id = */ "d7ea63d5-ea09-40aa-9196-72f4165ca3f9",
            /* controlVariant = */ "control_opt_in_off",
            /* treatmentVariant = */ "variant_opt_in_on",
            /* expiresAfterPerUser = */ false,
            /* assignmentType = */ null,
            112
        );
    }
}
