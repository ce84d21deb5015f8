package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `product_highlights_pdp` is its key. */
object ProductHighlightsPdp : BooleanExperimentSpecs("product_highlights_pdp", LegacyProductHighlightsPdp.instance, 14)
