package loyalty.catalog.model

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyPdpData.TurnOnPriority
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.customer.data.LoyaltyBenefitResponse

/**
 * Every field is nullable, and each one may be absent independently.
 */
data class LoyaltyPdpData(
    val loyaltyTier: LoyaltyTier?,
    val points: String?,
    val turnOnPriority: TurnOnPriority?,
    /** The member's loyalty benefits (the membership's), null when none were loaded. */
    val benefits: List<LoyaltyBenefitResponse>? = null
)
