/*
 * Holds the sole instance of the eligible-customer early-access boolean experiment, passing 224
 * and true with banner off/on labels, where most sibling classes pass 240 and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyEAM2EligibleCustomerExperiment extends BooleanExperiment {

  public static final LegacyEAM2EligibleCustomerExperiment instance =
      new LegacyEAM2EligibleCustomerExperiment();

  private LegacyEAM2EligibleCustomerExperiment() {
    super(
        224,
        "Early Access for Eligible Customer",
        "0130c0c8-aabf-43a5-90b1-dc2bc80e3185",
        "plus_ea_banner_off",
        "plus_ea_banner_on",
        true);
  }
}
