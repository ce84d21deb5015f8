/*
 * Holds the only instance of a boolean experiment keyed analytics_aa_test; the private constructor
 * passes 14 to the base spec.
 */
package de.fenrorel.lounge.solnomex.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class LoungeKPIsExperiment extends BooleanExperimentSpecs {
    public static final LoungeKPIsExperiment instance = new LoungeKPIsExperiment();

    private LoungeKPIsExperiment() {
        super("analytics_aa_test", 14);
    }
}
