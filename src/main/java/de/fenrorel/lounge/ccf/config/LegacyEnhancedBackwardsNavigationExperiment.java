/*
 * Package-private singleton giving BooleanExperiment fixed values; it passes 224 and true, where
 * LegacyLoungeKPIsExperiment and similar classes pass 240 and false as first and last arguments.
 */
package de.fenrorel.lounge.ccf.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyEnhancedBackwardsNavigationExperiment extends BooleanExperiment {

    public static final LegacyEnhancedBackwardsNavigationExperiment INSTANCE = new LegacyEnhancedBackwardsNavigationExperiment();

    private LegacyEnhancedBackwardsNavigationExperiment() {
        super(
            224,
            "GBS - Enhanced Backwards Navigation in CCF for Apps",
            "304a36f4-fd59-4f51-befa-6644982d54bb",
            "control_ccf_back_navigation_off",
            "variant_ccf_back_navigation_on",
            true
        );
    }
}
