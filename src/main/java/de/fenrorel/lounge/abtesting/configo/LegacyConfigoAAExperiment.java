/*
 * Package-private singleton that passes fixed positional values to the BooleanExperiment
 * constructor; ConfigoAAExperiment, in the same package, hands this INSTANCE to
 * BooleanExperimentSpecs.
 */
package de.fenrorel.lounge.abtesting.configo;

import de.fenrorel.lounge.abtesting.BooleanExperiment;

final class LegacyConfigoAAExperiment extends BooleanExperiment {

    public static final LegacyConfigoAAExperiment INSTANCE = new LegacyConfigoAAExperiment();

    private LegacyConfigoAAExperiment() {
        super(
            240,
            "Configo Android AA Test",
            "22c48727-5e79-4a2c-a547-affa9fb64f38",
            "control_configo",
            "variant_configo",
            false
        );
    }
}
