/*
 * Holds the only instance of a boolean experiment keyed thb_height, passing 14 to the base spec.
 */
package de.fenrorel.lounge.solnomex.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class ResizeTHBExperiment extends BooleanExperimentSpecs {
    public static final ResizeTHBExperiment instance = new ResizeTHBExperiment();

    private ResizeTHBExperiment() {
        super("thb_height", 14);
    }
}
