/*
 * Defines the single shared boolean experiment comparing a merged Account-and-More navigation tab
 * bar with the unmerged one, built once through the private constructor and exposed as INSTANCE.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyNavigationalTabBarMergeExperiment extends BooleanExperiment {

    public static final LegacyNavigationalTabBarMergeExperiment INSTANCE = new LegacyNavigationalTabBarMergeExperiment();

    private LegacyNavigationalTabBarMergeExperiment() {
        // This is the only legacy experiment in the document that passes true for per-user expiry;
        // its assignment type is left null.
        super(
            /* title = */ "GBS - Navigational Tab Bar Merge \"Account\" + \"More\"",
            /* id = */ "de3e5037-cc71-48b2-883d-480b6b9f85af",
            /* controlVariant = */ "control_tab_merge_off",
            /* treatmentVariant = */ "control_tab_merge_on",
            /* expiresAfterPerUser = */ true,
            /* assignmentType = */ null,
            96
        );
    }
}
