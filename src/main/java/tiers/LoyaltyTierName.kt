package tiers

import de.fenrorel.lounge.R
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import resources.ResourceProvider

/** The tier's name as the loyalty pills, badges and benefit rows show it. */
fun LoyaltyTier.loyaltyTierName(resourceProvider: ResourceProvider): String =
    resourceProvider.getString(
        when (this) {
            LoyaltyTier.ONE -> R.string.loyalty_tier_one
            LoyaltyTier.TWO -> R.string.loyalty_tier_two
            LoyaltyTier.THREE -> R.string.loyalty_tier_three
            LoyaltyTier.FOUR -> R.string.loyalty_tier_four
        }
    )
