/*
 * Gets a source from recommendationApi.e for the campaign and item SKU, wraps it with a
 * RepositoryCallback, and returns the result of o.
 */
package app.cart4

import Yj.o

suspend fun fetchCampaignSkuSuspend(
    repository: CampaignRepository,
    campaignId: String,
    itemSku: String
): Any? {
    val source = repository.recommendationApi.e(campaignId, itemSku)
    val single = ui.i_2(source, Qg.C_2(9, RepositoryCallback(repository, 0)), 1)
    return single.o()
}
