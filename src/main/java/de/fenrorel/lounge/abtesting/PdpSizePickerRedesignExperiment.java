/*
 * Exposes one boolean experiment spec keyed "pdp_size_picker_redesign", built from the legacy
 * size-picker experiment singleton and 14.
 */
package de.fenrorel.lounge.abtesting;

public final class PdpSizePickerRedesignExperiment extends BooleanExperimentSpecs {

  public static final PdpSizePickerRedesignExperiment instance = new PdpSizePickerRedesignExperiment();

  private PdpSizePickerRedesignExperiment() {
    super("pdp_size_picker_redesign", LegacyPdpSizePickerRedesignExperiment.instance, 14);
  }
}
