/*
 * Exposes one shared BooleanExperiment instance for the anti-waste law test. The private
 * constructor fixes its number, name, identifier, control and variant labels, and a false flag.
 */
package de.fenrorel.lounge.pdp.config;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyPdpAntiWasteLawExperiment extends BooleanExperiment {
    public static final LegacyPdpAntiWasteLawExperiment INSTANCE = new LegacyPdpAntiWasteLawExperiment();

    private LegacyPdpAntiWasteLawExperiment() {
        super(240, "Inspire - FR Anti-Waste Law",
                "59158edf-fd5b-40ff-9384-af9eb2b4967a",
                "control_anti_waste_law",
                "variant_anti_waste_law",
                false);
    }
}
