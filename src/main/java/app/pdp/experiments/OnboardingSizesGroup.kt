package app.pdp.experiments

import app.collections.CampaignList

/**
 * Wraps one size list so it can be handled as a single group.
 */
data class OnboardingSizesGroup(val sizes: CampaignList)
