/*
 * Holds the one boolean experiment instance for removing the multi-size pop-up, defined by title,
 * id and control and treatment variant names, with no per-user expiry and no assignment type.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyRemoveMultiSizePopup extends BooleanExperiment {

    public static final LegacyRemoveMultiSizePopup INSTANCE = new LegacyRemoveMultiSizePopup();

    private LegacyRemoveMultiSizePopup() {
        super(
            /* title = */ "Tailor - Remove multi-size pop-up",
            /* id = */ "58c54785-b7fb-49ef-ab7e-855051fba56e",
            /* controlVariant = */ "control_remove_multisize_popup",
            /* treatmentVariant = */ "variant_remove_multisize_popup",
            /* expiresAfterPerUser = */ false,
            /* assignmentType = */ null,
            112
        );
    }
}
