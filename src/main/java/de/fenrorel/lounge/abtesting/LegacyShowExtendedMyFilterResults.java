/*
 * Holds the sole instance of the extended-results boolean experiment, wrapped by
 * ShowExtendedMyFilterResults, built from 240, a UUID-format string, two labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyShowExtendedMyFilterResults extends BooleanExperiment {

  public static final LegacyShowExtendedMyFilterResults instance =
      new LegacyShowExtendedMyFilterResults();

  private LegacyShowExtendedMyFilterResults() {
    super(
        240,
        "Show Extended Myfilter Results",
        "6afa49da-5f42-454b-b120-d36744f4bc07",
        "control_show_extended_results",
        "variant_show_extended_results",
        false);
  }
}
