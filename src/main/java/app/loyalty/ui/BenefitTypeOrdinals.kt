package app.loyalty.ui

import de.fenrorel.lounge.loyalty.domain.model.LoyaltyBenefitType

/**
 * The product mapper's branch index for each loyalty benefit type, by the type's ordinal: early
 * access is branch 1, exclusive branch 2.
 */
object BenefitTypeOrdinals {
    val map: IntArray = IntArray(LoyaltyBenefitType.values().size).also {
        it[LoyaltyBenefitType.EARLY_ACCESS.ordinal] = 1
        it[LoyaltyBenefitType.EXCLUSIVE.ordinal] = 2
    }
}
