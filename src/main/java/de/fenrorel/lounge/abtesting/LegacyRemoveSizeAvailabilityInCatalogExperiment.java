/*
 * Holds the single instance of the remove-size-availability-in-catalog boolean experiment; its
 * private constructor passes 240, a UUID-format string, control and variant labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyRemoveSizeAvailabilityInCatalogExperiment extends BooleanExperiment {

  public static final LegacyRemoveSizeAvailabilityInCatalogExperiment instance =
      new LegacyRemoveSizeAvailabilityInCatalogExperiment();

  private LegacyRemoveSizeAvailabilityInCatalogExperiment() {
    super(
        240,
        "Inspire - Remove Size Availability in Catalog",
        "f5e1adc9-d2ff-4c6c-b546-d479159440f3",
        "control_sizeInfoCatalog",
        "variant_sizeInfoCatalog",
        false);
  }
}
