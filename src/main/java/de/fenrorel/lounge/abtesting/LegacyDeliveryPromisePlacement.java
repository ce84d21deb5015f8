/*
 * Provides the only instance of the delivery-promise-placement boolean experiment; its private
 * constructor passes 240, a UUID-format string, control and variant labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyDeliveryPromisePlacement extends BooleanExperiment {

  public static final LegacyDeliveryPromisePlacement instance = new LegacyDeliveryPromisePlacement();

  private LegacyDeliveryPromisePlacement() {
    super(
        240,
        "Tailor - Delivery promise placement on PDP",
        "1d7a49d2-985c-45af-86ac-45f7316845a4",
        "control_delivery_promise_place",
        "variant_delivery_promise_place",
        false);
  }
}
