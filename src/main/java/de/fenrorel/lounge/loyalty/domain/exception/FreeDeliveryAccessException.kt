/*
 * Subclasses share one IllegalStateException type, each appending its reason to a common message
 * prefix, so a single catch handles every free delivery data failure.
 */
package de.fenrorel.lounge.loyalty.domain.exception

import de.fenrorel.lounge.customer.data.LoyaltyBenefitAccessLevel

/**
 * Unexpected states of the loyalty free delivery benefit.
 */
abstract class FreeDeliveryAccessException(reason: String) :
    IllegalStateException("Loyalty free delivery benefit, $reason") {

    class MissingBenefitsException : FreeDeliveryAccessException("access level is NONE or null.")

    class TierMissingException : FreeDeliveryAccessException("tier is null for Active Member.")

    class MinOrderValueMissingException(accessLevel: LoyaltyBenefitAccessLevel) :
        FreeDeliveryAccessException("minimum order value is null for access level: $accessLevel.")
}
