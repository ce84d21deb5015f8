/*
 * Declares one boolean A/B experiment for showing search on the bottom bar, shared through
 * INSTANCE.
 */
package de.fenrorel.lounge.search.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacySearchExperiment extends BooleanExperiment {

    public static final LegacySearchExperiment INSTANCE = new LegacySearchExperiment();

    /**
     * Private, so INSTANCE is the only object of this class; its fixed values go straight to
     * BooleanExperiment.
     */
    private LegacySearchExperiment() {
        super(
            112,
            "Search on BottomBar",
            "27503c2c-c293-4a40-9d77-e3895697b1c6",
            "control_search_off",
            "variant_search_on",
            false);
    }
}
