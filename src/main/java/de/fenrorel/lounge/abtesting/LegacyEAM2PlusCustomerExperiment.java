/*
 * Holds the sole instance of the plus-customer early-access boolean experiment, passing 224, a
 * UUID-format string, current and new showstopper labels, and true.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyEAM2PlusCustomerExperiment extends BooleanExperiment {

  public static final LegacyEAM2PlusCustomerExperiment instance =
      new LegacyEAM2PlusCustomerExperiment();

  private LegacyEAM2PlusCustomerExperiment() {
    super(
        224,
        "Early Access for Plus Customer",
        "4987bc57-e944-46e5-b103-f0199cfb4ac3",
        "member_current_showstopper_M1",
        "member_new_showstopper_M2",
        true);
  }
}
