/*
 * Asks catalogApi.getCampaign for the campaign, passing false, and returns the result of o.
 */
package app.cart4

import Yj.o

suspend fun loadCatalogSuspend(
    campaignRepository: CampaignRepository,
    campaignId: String
): Any? {
    val single = campaignRepository.catalogApi.getCampaign(campaignId, false)
    return single.o()
}
