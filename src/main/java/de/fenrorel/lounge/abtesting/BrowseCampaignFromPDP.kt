package de.fenrorel.lounge.abtesting

/** A/B test specs, read through AbTestController.resolveValue; `browse_campaigns_from_pdp` is its key. */
object BrowseCampaignFromPDP : BooleanExperimentSpecs("browse_campaigns_from_pdp", LegacyBrowseCampaignFromPDP.instance, 14)
