/*
 * Holds the single instance of the dynamic few-items-left boolean experiment, built with 240, a
 * UUID-format string, current and new group labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyDynamicFewItemsLeftThresholdExperiment extends BooleanExperiment {

  public static final LegacyDynamicFewItemsLeftThresholdExperiment instance =
      new LegacyDynamicFewItemsLeftThresholdExperiment();

  private LegacyDynamicFewItemsLeftThresholdExperiment() {
    super(
        240,
        "Inspire - Dynamic few items left threshold",
        "984c2cc9-f8db-424c-9947-87de8268476d",
        "control_fewLeftTreshold_current",
        "variant_fewLeftTreshold_new",
        false);
  }
}
