/*
 * Holds optional points text, a LoyaltyPdpState and a Plus benefit, and any of them may be null.
 */
package app.loyalty3

data class LoyaltyPdpDataUiModel(
    val points: String?,
    val turnOnPriority: LoyaltyPdpState?,
    val plusBenefit: PlusBenefitUiModel?,
)
