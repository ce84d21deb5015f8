/*
 * Binds the key accounts_more_merge to the package-private tab-bar merge experiment, so code
 * outside this package reaches it through the public INSTANCE.
 */
package de.fenrorel.lounge.abtesting;

public final class NavigationalTabBarMergeExperiment extends BooleanExperimentSpecs {

    public static final NavigationalTabBarMergeExperiment INSTANCE = new NavigationalTabBarMergeExperiment();

    private NavigationalTabBarMergeExperiment() {
        super(
            /* key = */ "accounts_more_merge",
            /* experiment = */ LegacyNavigationalTabBarMergeExperiment.INSTANCE,
            6
        );
    }
}
