/*
 * Holds the only instance of the fast-delivery-flag-removal boolean experiment; the private
 * constructor passes 240, a UUID-format string, control and treatment labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyFastDeliveryFlagRemovalExperiment extends BooleanExperiment {

  public static final LegacyFastDeliveryFlagRemovalExperiment instance = new LegacyFastDeliveryFlagRemovalExperiment();

  private LegacyFastDeliveryFlagRemovalExperiment() {
    super(
        240,
        "Tailor - Fast Delivery Flag Removal",
        "81e634ed-d8fb-4fef-be47-0da7af99d421",
        "fast_delivery_control",
        "fast_delivery_treatment",
        false);
  }
}
