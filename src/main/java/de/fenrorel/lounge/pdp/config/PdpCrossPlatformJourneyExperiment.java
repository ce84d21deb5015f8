/*
 * Single shared spec for the boolean experiment "cross_platform_designer_journey", passed to the
 * base class with 14, like the other PDP specs.
 */
package de.fenrorel.lounge.pdp.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class PdpCrossPlatformJourneyExperiment extends BooleanExperimentSpecs {

    public static final PdpCrossPlatformJourneyExperiment INSTANCE = new PdpCrossPlatformJourneyExperiment();

    private PdpCrossPlatformJourneyExperiment() {
        super("cross_platform_designer_journey", 14);
    }

}
