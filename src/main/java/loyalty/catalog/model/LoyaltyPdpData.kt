package loyalty.catalog.model

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData.TurnOnPriority
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier

/**
 * Every field is nullable, and each one may be absent independently.
 */
data class LoyaltyPdpData(
    val loyaltyTier: LoyaltyTier?,
    val points: String?,
    val turnOnPriority: TurnOnPriority?
)
