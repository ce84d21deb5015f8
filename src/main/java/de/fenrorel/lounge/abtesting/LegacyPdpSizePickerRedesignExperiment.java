/*
 * Holds the sole instance of the size-picker-redesign boolean experiment, which
 * PdpSizePickerRedesignExperiment wraps; it passes 240, a UUID-format string, off/on labels and
 * false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyPdpSizePickerRedesignExperiment extends BooleanExperiment {

  public static final LegacyPdpSizePickerRedesignExperiment instance =
      new LegacyPdpSizePickerRedesignExperiment();

  private LegacyPdpSizePickerRedesignExperiment() {
    super(
        240,
        "PDP Size Picker Redesign",
        "2dff985a-5d81-4d01-9d4c-44c248335be0",
        "control_NewSizePicker_off",
        "variant_NewSizePicker_on",
        false);
  }
}
