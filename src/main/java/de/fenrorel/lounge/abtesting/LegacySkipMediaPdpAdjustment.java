/*
 * Holds the sole instance of the "Remove Size Picker Above the Fold" boolean experiment, passing
 * 240, a UUID-format string, two labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacySkipMediaPdpAdjustment extends BooleanExperiment {

  public static final LegacySkipMediaPdpAdjustment instance = new LegacySkipMediaPdpAdjustment();

  private LegacySkipMediaPdpAdjustment() {
    super(
        240,
        "Remove Size Picker Above the Fold",
        "2d1f4537-c196-4380-ab11-57218f995133",
        "control_remove_adjust_media_pdp",
        "variant_remove_adjust_media_pdp",
        false);
  }
}
