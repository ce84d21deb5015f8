/*
 * Holds the only instance of the delivery-promise day-range boolean experiment, passing 240, a
 * UUID-format string, control and variant labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyPdpDeliveryPromiseDayRange extends BooleanExperiment {

  public static final LegacyPdpDeliveryPromiseDayRange instance = new LegacyPdpDeliveryPromiseDayRange();

  private LegacyPdpDeliveryPromiseDayRange() {
    super(
        240,
        "Post Shopping - PDP Delivery Promise Day Range",
        "6421842a-c19e-487d-a1d4-79d4cf13595a",
        "day_range_control",
        "day_range_variant",
        false);
  }
}
