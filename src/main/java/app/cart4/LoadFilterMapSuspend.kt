/*
 * Builds a query map for the Category filter and passes it with the campaign id to filterApi.a. It
 * then wraps that source with a RepositoryCallback and returns the result of o.
 */
package app.cart4

import Yj.o
import de.fenrorel.lounge.filters.data.FilterUiModelToQueryMapConverter

suspend fun loadFilterMapSuspend(campaignRepository: CampaignRepository, campaignId: String): Any? {
    val map =
        FilterUiModelToQueryMapConverter.c(
            com.bumptech.glide.d_2.r(FilterUiModelToQueryMapConverter.Filter.Category)
        )

    val source = campaignRepository.filterApi.a(campaignId, map)
    val single = ui.i_2(source, Qg.C_2(10, RepositoryCallback(campaignRepository, 1)), 1)
    return single.o()
}
