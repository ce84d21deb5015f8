/*
 * Exposes one boolean experiment spec keyed "hide_only_few_left_on_pdp", wrapping the legacy
 * few-left experiment singleton.
 */
package de.fenrorel.lounge.abtesting;

public final class RemoveOnlyFewLeftPDP extends BooleanExperimentSpecs {

  public static final RemoveOnlyFewLeftPDP instance = new RemoveOnlyFewLeftPDP();

  private RemoveOnlyFewLeftPDP() {
    super("hide_only_few_left_on_pdp", LegacyRemoveOnlyFewLeftPDP.instance, 14);
  }
}
