/*
 * Holds the sole instance of the few-left-label boolean experiment, wrapped by
 * RemoveOnlyFewLeftPDP; passes 240, a UUID-format string, shown/hidden labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyRemoveOnlyFewLeftPDP extends BooleanExperiment {

  public static final LegacyRemoveOnlyFewLeftPDP instance = new LegacyRemoveOnlyFewLeftPDP();

  private LegacyRemoveOnlyFewLeftPDP() {
    super(
        240,
        "Tailor - Remove 'Only Few Left' Label on PDP image",
        "28b4546f-a884-4061-b690-84fcc0e96f71",
        "control_few_left_shown",
        "variant_few_left_hidden",
        false);
  }
}
