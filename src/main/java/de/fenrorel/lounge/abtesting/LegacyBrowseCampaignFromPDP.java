/*
 * Provides the single instance of the "Browse campaigns from PDP" boolean experiment, passing 224,
 * a UUID-format string, off/on group labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyBrowseCampaignFromPDP extends BooleanExperiment {

  public static final LegacyBrowseCampaignFromPDP instance = new LegacyBrowseCampaignFromPDP();

  private LegacyBrowseCampaignFromPDP() {
    super(
        224,
        "Browse campaigns from PDP",
        "8b7a70ac-517a-4acd-af90-f538593f2c25",
        "control_BrowseCampaignsPdp_off",
        "variant_BrowseCampaignsPdp_on",
        false
    );
  }
}
