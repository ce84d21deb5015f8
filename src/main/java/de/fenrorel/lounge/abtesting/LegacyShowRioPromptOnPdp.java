/*
 * Holds the sole instance of a boolean experiment titled for RIO on PDP, passing 240, a
 * UUID-format string, two labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyShowRioPromptOnPdp extends BooleanExperiment {

  public static final LegacyShowRioPromptOnPdp instance = new LegacyShowRioPromptOnPdp();

  private LegacyShowRioPromptOnPdp() {
    super(
        240,
        "Tailor - RIO on PDP and Size Picker",
        "547d3b97-94ec-48f1-9038-9dbce7e28866",
        "control_rio_on_pdp",
        "variant_rio_on_pdp",
        false);
  }
}
