/*
 * Exposes one boolean experiment spec under "article_low_stock_threshold", built from the legacy
 * few-items-left experiment singleton and the value 14.
 */
package de.fenrorel.lounge.abtesting;

public final class DynamicFewItemsLeftThresholdExperiment extends BooleanExperimentSpecs {

  public static final DynamicFewItemsLeftThresholdExperiment instance =
      new DynamicFewItemsLeftThresholdExperiment();

  private DynamicFewItemsLeftThresholdExperiment() {
    super("article_low_stock_threshold", LegacyDynamicFewItemsLeftThresholdExperiment.instance, 14);
  }
}
