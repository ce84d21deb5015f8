/*
 * Holds one shared boolean experiment spec keyed "todays_deals_in_my_lounge"; the private
 * constructor leaves INSTANCE as its only instance.
 */
package de.fenrorel.lounge.miravio.config;

import de.fenrorel.lounge.abtesting.BooleanExperimentSpecs;

public final class MiraVioExperiment extends BooleanExperimentSpecs {
    public static final MiraVioExperiment INSTANCE = new MiraVioExperiment();

    private MiraVioExperiment() {
        super("todays_deals_in_my_lounge", 14);
    }
}
