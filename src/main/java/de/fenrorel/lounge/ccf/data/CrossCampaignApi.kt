/*
 * Builds calls for the tabbed cross-campaign entries. The service is created from the client on
 * first use, and each call targets the search base URL the selector returns at call time, tagged
 * with a trace operation.
 */
package de.fenrorel.lounge.ccf.data

import app.rx.ApiCall
import de.fenrorel.lounge.ccf.tracing.network.operations.CrossCampaignTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient
import service.CrossCampaignService
import de.fenrorel.lounge.ccf.data.model.TabbedCrossCampaignFilterWrapperResponse

class CrossCampaignApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    private val api by lazy { retrofitProvider.create(CrossCampaignService::class.java) }

    fun getTabbedEntries(): ApiCall<TabbedCrossCampaignFilterWrapperResponse> {
        return api.createCall(
            url = "${apiEndpointSelector.getApiUrls().search}/ccf-entries",
            operation = CrossCampaignTraceOp.GET_TABBED_CROSS_CAMPAIGN_ENTRIES,
        )
    }
}
