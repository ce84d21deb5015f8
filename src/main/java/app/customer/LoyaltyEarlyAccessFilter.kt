package app.customer

import abtesting.assignment.AbTestController
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.data.model.PlusBenefitResponse
import de.fenrorel.lounge.solnomex.data.model.isEarlyAccess
import java.util.Optional
import loyalty.LoyaltyConfig

/** The type SolnoMexDataSourceImpl takes it under. */
typealias SupportedBenefitsPerMembership = LoyaltyEarlyAccessFilter

/**
 * The loyalty programs that campaign requests name, and the early-access rule on a campaign. The
 * programs are the benefits that the loyalty config supports per membership, joined with commas
 * (empty while loyalty is off); a campaign keeps its early-access benefit only when the joined
 * programs name it.
 */
class LoyaltyEarlyAccessFilter(
    private val loyaltyConfig: LoyaltyConfig,
    @Suppress("UNUSED_PARAMETER") experiments: AbTestController,
) {

    suspend fun getJoinedLoyaltyPrograms(): String =
        if (loyaltyConfig.isLoyaltyEnabled()) loyaltyConfig.supportedBenefitsPerMembership.orEmpty().joinToString(",") else ""

    /** The campaigns with the early-access rule applied against the joined programs (LoyaltyItemsContinuation's frame). */
    suspend fun filterEarlyAccessEligible(campaigns: List<CampaignResponse>): List<CampaignResponse> {
        val joinedPrograms = Optional.of(getJoinedLoyaltyPrograms())
        return campaigns.map { filter(it, joinedPrograms) }
    }

    fun filter(campaign: CampaignResponse, joinedPrograms: Optional<String>): CampaignResponse {
        val benefit = campaign.plusBenefit
        if (!PlusBenefitResponse.isEarlyAccess(benefit)) return campaign
        val programs = joinedPrograms.orElse("").split(",")
        return if (programs.any { it.equals(benefit?.type?.name, ignoreCase = true) }) campaign else campaign.copy(plusBenefit = null)
    }
}
