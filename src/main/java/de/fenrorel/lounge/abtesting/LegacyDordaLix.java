/*
 * Holds the sole "Size Bracketing" boolean experiment, built with 240, a UUID-format string, two
 * group labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyDordaLix extends BooleanExperiment {

  public static final LegacyDordaLix instance = new LegacyDordaLix();

  private LegacyDordaLix() {
    super(
        240,
        "Size Bracketing",
        "4b659ccf-9509-4116-b79a-252eab9cd632",
        "control_size_bracketing",
        "variant_size_bracketing",
        false);
  }
}
