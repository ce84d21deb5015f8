/*
 * Holds the sole instance of the product-highlights boolean experiment, passing 240, a UUID-format
 * string, control and variant labels and false.
 */
package de.fenrorel.lounge.abtesting;

final class LegacyProductHighlightsPdp extends BooleanExperiment {

  public static final LegacyProductHighlightsPdp instance = new LegacyProductHighlightsPdp();

  private LegacyProductHighlightsPdp() {
    super(
        240,
        "Tailor - Product Highlights on PDP",
        "10939923-7b7f-4de1-a29c-84a270f37e0a",
        "control_pdp_product_highlights",
        "variant_pdp_product_highlights",
        false);
  }
}
