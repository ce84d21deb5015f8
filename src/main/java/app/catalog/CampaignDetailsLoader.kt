/*
 * Builds catalog metadata for one campaign. It fetches the campaign response and folds in loyalty
 * data from the customer profile and tier holder. It rejects the result with
 * CampaignExpiredDomainException once the campaign's end time has passed.
 */
package app.catalog

import app.catalog.uimodel.CatalogMetaData
import loyalty.catalog.model.LoyaltyCatalogData
import app.helpers.DataHolder
import de.fenrorel.lounge.catalog.domain.CampaignExpiredDomainException
import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.LoyaltyMembershipStatusResponse
import de.fenrorel.lounge.solnomex.data.model.PlusBenefitResponse
import de.fenrorel.lounge.solnomex.data.model.isEarlyAccessActive
import kotlinx.coroutines.rx3.await

class CampaignDetailsLoader(
    private val repository: CatalogDependencies,
    private val campaignId: String,
) {

    suspend fun load(): CatalogMetaData {
        // overrideCache = false lets the repository answer from its campaign cache; await suspends
        // until the Rx Single emits or fails.
        val response = repository.api.getCampaign(
            campaignId = campaignId,
            overrideCache = false
        ).await()

        val loyaltyHolder = repository.loyaltyHolder
        // The cast requires the concrete storage class; canJoinPlus is true only when the
        // membership status is ELIGIBLE.
        val canJoinPlus = (loyaltyHolder.customerProfileStorage as CustomerProfileStorageImpl)
            .loyaltyMembershipStatus == LoyaltyMembershipStatusResponse.ELIGIBLE
        // A campaign without plusBenefit counts as not activated.
        val isActivated = response.plusBenefit
            ?.let { PlusBenefitResponse.isEarlyAccessActive(it) }
            ?: false

        // The loyalty flag is true only when the customer can join and early access is active;
        // e.g. ELIGIBLE but no benefit gives false.
        val metaData = repository.metaDataConverter.convert(
            campaignResponse = response,
            loyaltyCatalogData = LoyaltyCatalogData(
                canJoinPlus && isActivated,
                (loyaltyHolder.loyaltyTierHolder as DataHolder).getLoyaltyTier(),
            )
        )
        val expirationTime = metaData.endTimeInMillis
        // A null end time never expires. The check is inclusive: with end time 1000 and current
        // time 1000 it throws.
        if (expirationTime != null && System.currentTimeMillis() >= expirationTime) {
            throw CampaignExpiredDomainException()
        }
        return metaData
    }
}
