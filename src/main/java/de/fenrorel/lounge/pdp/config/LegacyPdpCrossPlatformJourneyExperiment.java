/*
 * Provides the only instance of the cross-platform journey BooleanExperiment, created once in
 * INSTANCE. The constructor passes a number, a name, an identifier, two labels and false.
 */
package de.fenrorel.lounge.pdp.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyPdpCrossPlatformJourneyExperiment extends BooleanExperiment {
    public static final LegacyPdpCrossPlatformJourneyExperiment INSTANCE = new LegacyPdpCrossPlatformJourneyExperiment();

    private LegacyPdpCrossPlatformJourneyExperiment() {
        super(240, "PDP Cross Platform Journey",
                "060379e0-c90d-4e95-a17d-05f154a12afc",
                "control_crossPlatform_pdp",
                "variant_crossPlatform_pdp",
                false);
    }
}
