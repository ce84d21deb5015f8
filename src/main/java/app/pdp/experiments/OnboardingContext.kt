package app.pdp.experiments

import kotlinx.collections.immutable.ImmutableList as CampaignList

/**
 * The size class key travels alongside the brand and size lists.
 */
data class OnboardingContext(
    val brands: CampaignList<*>,
    val sizes: CampaignList<*>,
    val sizeClassKey: String
)
