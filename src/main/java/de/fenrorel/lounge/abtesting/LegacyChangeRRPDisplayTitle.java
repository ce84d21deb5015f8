/*
 * Provides the only instance of the RRP-display boolean experiment, passing 240, a UUID-format
 * string, control and variant labels and false; ChangeRRPDisplayTitle wraps it.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyChangeRRPDisplayTitle extends BooleanExperiment {

    public static final LegacyChangeRRPDisplayTitle instance = new LegacyChangeRRPDisplayTitle();

    private LegacyChangeRRPDisplayTitle() {
        super(240,
                "Tailor - Omnibus: Change RRP display",
                "61d141a5-6736-4ee7-a7fe-ec4cadee29f9",
                "control_RRP_display_off",
                "variant_RRP_display_on",
                false);
    }
}
