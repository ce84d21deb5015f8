/*
 * Holds the only instance of the catalog exposed-filters boolean experiment, passing 240, a
 * UUID-format string, control and treatment labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyExposedFiltersExperiment extends BooleanExperiment {

  public static final LegacyExposedFiltersExperiment instance = new LegacyExposedFiltersExperiment();

  private LegacyExposedFiltersExperiment() {
    super(
        240,
        "Exposed filters on Catalog",
        "e7fc8bb4-d7b6-4bd7-86b2-1cebbb2a26bd",
        "control_NoExposedFilters",
        "treatment_ExposedFilters",
        false);
  }
}
