package app.pdp.experiments

import app.collections.CampaignList

/**
 * The size class key travels alongside the brand and size lists.
 */
data class OnboardingContext(
    val brands: CampaignList,
    val sizes: CampaignList,
    val sizeClassKey: String
)
