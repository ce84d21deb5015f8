/*
 * Singleton spec for the boolean experiment keyed "antiwaste_law"; the private constructor keeps
 * INSTANCE the only object.
 */
package de.fenrorel.lounge.pdp.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class PdpAntiWasteLawExperiment extends BooleanExperimentSpecs {

    public static final PdpAntiWasteLawExperiment INSTANCE = new PdpAntiWasteLawExperiment();

    private PdpAntiWasteLawExperiment() {
        super("antiwaste_law", 14);
    }

}
