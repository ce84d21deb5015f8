/*
 * Turns a list of CampaignResponse into CampaignBlockUiModel items of one block type, keeping
 * input order and dropping campaigns without an id. Block media comes from the SharedHelper,
 * discount labels from buildDiscountLabels with the Omnibus flag, and the loyalty benefit from
 * BenefitUiMapper with the optional tier.
 */
package app.solnomex.campaigns

import app.campaign.CampaignBlockUiModel
import app.common.SharedHelper
import dates.DateParser
import app.loyalty.ui.BenefitUiMapper
import app.resources2.ResourceText
import de.fenrorel.lounge.loyalty.domain.model.LoyaltyTier
import de.fenrorel.lounge.solnomex.data.model.CampaignResponse
import de.fenrorel.lounge.solnomex.data.model.buildDiscountLabels
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import kotlinx.collections.immutable.toImmutableList

class CampaignListMapper(

    private val resourceProvider: ResourceText,
    private val parser: DateParser,
    private val headerFactory: SharedHelper,
    private val tierMapper: BenefitUiMapper,
) {

    /**
     * Unlike CampaignDataMapper, a missing start time, end time or name does not reject a
     * campaign; those fields simply stay null.
     */
    fun mapCampaigns(
        campaigns: List<CampaignResponse>,
        blockType: SolnoMexBlockType,
        isOmnibus: Boolean = false,
        tier: LoyaltyTier? = null,
    ): ArrayList<CampaignBlockUiModel> {
        // createBlockMedia runs for every campaign, including those later dropped for a missing
        // id. The surviving models are copied into a new ArrayList.
        return campaigns.mapNotNull { campaign ->
            val blockProperties = headerFactory.createBlockMedia(blockType, campaign)
            val campaignId = campaign.campaignId
            if (campaignId != null) {
                // A missing hasLogo counts as true, missing brands become empty, and
                // deliveryPromise is always null here.
                CampaignBlockUiModel(
                    properties = blockProperties,
                    campaignId = campaignId,
                    discount = campaign.discount?.buildDiscountLabels(resourceProvider, isOmnibus),
                    campaignStartTimeInMillis = campaign.startTime?.let { parser.parseEpochMillis(it) },
                    campaignEndTimeInMillis = campaign.endTime?.let { parser.parseEpochMillis(it) },
                    title = campaign.name,
                    deliveryPromise = null,
                    hasLogo = campaign.hasLogo ?: true,
                    plusBenefit = tierMapper.createBenefitUiModel(campaign, tier),
                    brands = (campaign.brands ?: emptyList()).toImmutableList(),
                )
            } else {
                // mapNotNull drops this null, so an empty input, or one with no ids at all, yields
                // an empty list.
                null
            }
        }.toCollection(ArrayList())
    }
}
