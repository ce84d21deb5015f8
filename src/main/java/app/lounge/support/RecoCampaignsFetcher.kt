/*
 * Loads the recommended campaigns for one campaign and maps them to UI models. It uses
 * collaborators cast out of the dependencies object, and each cast throws if the object has a
 * different type.
 */
package app.lounge.support

import app.discount.CampaignDiscountSource
import app.mapping.CampaignUiMapper
import app.cart4.CampaignRepository
import cart.support.AuthToken2
import app.resources2.ResourceText as ResourceProvider
import de.fenrorel.lounge.solnomex.data.ISO8601DateParserImpl
import de.fenrorel.lounge.solnomex.data.model.buildDiscountLabels
import net.openid.appauth.l_2

class RecoCampaignsFetcher(
    private val dependencies: l_2,
    private val campaignId: String,
    private val locale: String
) {
    private var hasConsent = false

    suspend fun fetch(): List<RecommendedCampaignUiModel> {
        // Consent is read before mapping because every campaign's discount labels are built with
        // it. It is also kept in a field.
        hasConsent = (dependencies.d as CampaignDiscountSource).fetchCampaignDiscountCompliance2()
        val catalogCampaigns = (dependencies.a as CampaignRepository).fetchRecommendations(
            campaignId = campaignId,
            consumerId = locale
        )
        val mapper = dependencies.b as CampaignUiMapper
        val mParser = mapper.dateParser as ISO8601DateParserImpl
        val resources = mapper.resourceProvider as ResourceProvider
        return catalogCampaigns.campaigns.mapNotNull { campaign ->
            val campaignId = campaign.campaignId ?: return@mapNotNull null
            val campaignTitle = campaign.name
            val imageUrl = campaign.images?.campaigns
                ?.firstOrNull { it.aspectRatio == "1x1" }
                ?.url
            val endTimeMillis = campaign.endTime?.let(mParser::parseEpochMillis)
            val discountLabels = campaign.discount?.buildDiscountLabels(resources, hasConsent)
            val deliveryPromise = AuthToken2(11).toDeliveryPromise(
                campaign.deliveryPromise?.type,
                campaign.deliveryPromise?.text
            )
            RecommendedCampaignUiModel(
                campaignId = campaignId,
                title = campaignTitle,
                image = imageUrl,
                campaignEndTimeInMillis = endTimeMillis,
                discount = discountLabels,
                deliveryPromise = deliveryPromise
            )
        }.takeIf { it.size > 1 } ?: emptyList()
    }
}
