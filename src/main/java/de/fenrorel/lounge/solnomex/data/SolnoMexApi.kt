/*
 * Requests personalized campaign tabs. The URL is built from the solnoMex base URL on each call,
 * and the Retrofit interface is created on first use.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient
import de.fenrorel.lounge.solnomex.tracing.network.operations.CampaignsTraceOp

class SolnoMexApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {

    private val api by lazy { retrofitProvider.create(CampaignTabApi::class.java) }

    /**
     * Returns the call unchanged. filter is passed through as given, null by default, together
     * with the fixed "my-lounge" touchpoint.
     */
    fun getCampaigns(filter: String? = null) =
        api.fetchCampaignTabs(
            "${apiEndpointSelector.getApiUrls().solnoMex}/personalized-campaigns",
            filter,
            true,
            PERSONALIZED_TOUCHPOINT,
            CampaignsTraceOp.GET_ALL,
        )

    private companion object {
        const val PERSONALIZED_TOUCHPOINT = "my-lounge"
    }
}
