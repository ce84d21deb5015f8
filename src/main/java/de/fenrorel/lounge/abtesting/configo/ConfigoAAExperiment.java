/*
 * Shared singleton that builds BooleanExperimentSpecs from the key "configo_android_aa_test",
 * LegacyConfigoAAExperiment.INSTANCE as its legacy definition, and 14.
 */
package de.fenrorel.lounge.abtesting.configo;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class ConfigoAAExperiment extends BooleanExperimentSpecs {

    public static final ConfigoAAExperiment INSTANCE = new ConfigoAAExperiment();

    private ConfigoAAExperiment() {
        super("configo_android_aa_test", LegacyConfigoAAExperiment.INSTANCE, 14);
    }
}
