/*
 * Publishes the sole boolean experiment spec keyed "omnibus_change_rrp_display", backed by the
 * package-private legacy RRP-display experiment singleton.
 */
package de.fenrorel.lounge.abtesting;

public final class ChangeRRPDisplayTitle extends BooleanExperimentSpecs {

  public static final ChangeRRPDisplayTitle instance = new ChangeRRPDisplayTitle();

  private ChangeRRPDisplayTitle() {
    super("omnibus_change_rrp_display", LegacyChangeRRPDisplayTitle.instance, 14);
  }
}
