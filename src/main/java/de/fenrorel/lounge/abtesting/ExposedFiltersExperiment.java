/*
 * Exposes one boolean experiment spec keyed "exposed_filters_on_catalog", wrapping the legacy
 * exposed-filters experiment singleton.
 */
package de.fenrorel.lounge.abtesting;

public final class ExposedFiltersExperiment extends BooleanExperimentSpecs {

  public static final ExposedFiltersExperiment instance = new ExposedFiltersExperiment();

  private ExposedFiltersExperiment() {
    super("exposed_filters_on_catalog", LegacyExposedFiltersExperiment.instance, 14);
  }
}
