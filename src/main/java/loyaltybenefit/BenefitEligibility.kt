package loyaltybenefit

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

object BenefitEligibility {
    /** Only plus-exclusive articles need a membership to be bought; early access only comes earlier. */
    @JvmStatic
    fun isMembershipBenefit(benefitType: LoyaltyBenefitType): Boolean = benefitType == LoyaltyBenefitType.EXCLUSIVE
}
