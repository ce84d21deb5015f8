/*
 * Singleton spec of the boolean experiment "more_from_same_brand"; only INSTANCE exists, because
 * the constructor is private.
 */
package de.fenrorel.lounge.pdp.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class PdpMoreFromSameBrandExperiment extends BooleanExperimentSpecs {

    public static final PdpMoreFromSameBrandExperiment INSTANCE = new PdpMoreFromSameBrandExperiment();

    private PdpMoreFromSameBrandExperiment() {
        super("more_from_same_brand", 14);
    }

}
