/*
 * Fetches cross-campaign entries through a Retrofit-backed service. Each request joins the current
 * solnoMex base URL with a fixed path and passes that URL to the service along with a trace
 * operation.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.core.data.rest.RetrofitProvider
import apiutils.buildUrl
import apiutils.createApi
import de.fenrorel.lounge.solnomex.tracing.network.operations.CampaignsTraceOp
import zp.z_2

class BlendedCrossCampaignApi(
    retrofitProvider: RetrofitProvider,
    private val apiEndpointSelector: ApiEndpointSelector,
) {

    /**
     * Created on first request rather than at construction, and then reused by later calls.
     */
    private val api: BlendedCrossCampaignService by lazy {
        createApi(retrofitProvider, BlendedCrossCampaignService::class.java)
    }

    /**
     * The base URL is read on every call, so endpoint changes apply to later requests.
     */
    fun getCrossCampaignEntries(): z_2<BlendedCrossCampaignResponse> = api.getCrossCampaignEntries(
        buildUrl(
            apiEndpointSelector.getApiUrls().solnoMex,
            APPEND_CROSS_CAMPAIGN_ENTRIES,
        ),
        CampaignsTraceOp.GET_CROSS_CAMPAIGN_ENTRIES,
    )

    private companion object {
        // Appended to the solnoMex base URL by buildUrl.
        const val APPEND_CROSS_CAMPAIGN_ENTRIES = "/cross-campaign-entries"
    }
}
