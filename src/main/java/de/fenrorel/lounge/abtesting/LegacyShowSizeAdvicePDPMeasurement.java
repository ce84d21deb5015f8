/*
 * Holds the single instance of the size-advice-in-measurement-section boolean experiment; its
 * private constructor passes 240, a UUID-format string, control and variant labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyShowSizeAdvicePDPMeasurement extends BooleanExperiment {

  public static final LegacyShowSizeAdvicePDPMeasurement instance =
      new LegacyShowSizeAdvicePDPMeasurement();

  private LegacyShowSizeAdvicePDPMeasurement() {
    super(
        240,
        "Tailor - Show Size Advice in PDP Measurement section",
        "26460ed9-8238-4f93-9727-1c14068c1492",
        "control_sizeAdvice_measurement",
        "variant_sizeAdvice_measurement",
        false);
  }
}
