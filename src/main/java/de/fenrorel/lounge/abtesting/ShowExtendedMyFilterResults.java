/*
 * Exposes one boolean experiment spec keyed "show_extended_myfilter_results", wrapping the legacy
 * extended-results experiment singleton and 14.
 */
package de.fenrorel.lounge.abtesting;

public final class ShowExtendedMyFilterResults extends BooleanExperimentSpecs {

  public static final ShowExtendedMyFilterResults instance = new ShowExtendedMyFilterResults();

  private ShowExtendedMyFilterResults() {
    super("show_extended_myfilter_results", LegacyShowExtendedMyFilterResults.instance, 14);
  }
}
