/*
 * Exposes one boolean experiment spec keyed "remove_adjusting_media_pdp", wrapping the legacy
 * skip-media experiment singleton.
 */
package de.fenrorel.lounge.abtesting;

public final class SkipMediaPdpAdjustment extends BooleanExperimentSpecs {

  public static final SkipMediaPdpAdjustment instance = new SkipMediaPdpAdjustment();

  private SkipMediaPdpAdjustment() {
    super("remove_adjusting_media_pdp", LegacySkipMediaPdpAdjustment.instance, 14);
  }
}
