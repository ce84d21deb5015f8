/*
 * Holds the only instance of the enable-sizes-filter boolean experiment, passing 240, a
 * UUID-format string, control and variant labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyEnableSizeFilter extends BooleanExperiment {

  public static final LegacyEnableSizeFilter instance = new LegacyEnableSizeFilter();

  private LegacyEnableSizeFilter() {
    super(
        240,
        "Enable sizes when mySizes is active",
        "c7605142-2210-4adf-b116-8bed8c16d7f0",
        "control_enable_sizes_filter",
        "variant_enable_sizes_filter",
        false);
  }
}
