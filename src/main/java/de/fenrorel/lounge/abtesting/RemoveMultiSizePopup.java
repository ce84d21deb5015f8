/*
 * Maps the hide_multi_size_popup key onto the package-private pop-up experiment and exposes the
 * pairing as one shared INSTANCE.
 */
package de.fenrorel.lounge.abtesting;

public final class RemoveMultiSizePopup extends BooleanExperimentSpecs {

    public static final RemoveMultiSizePopup INSTANCE = new RemoveMultiSizePopup();

    private RemoveMultiSizePopup() {
        super(
            /* key = */ "hide_multi_size_popup",
            /* experiment = */ LegacyRemoveMultiSizePopup.INSTANCE,
            6
        );
    }
}
