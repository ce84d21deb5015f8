package de.fenrorel.lounge.plusmembership.data

import de.fenrorel.lounge.tracing.network.operations.CampaignsTraceOp
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import de.fenrorel.lounge.core.data.rest.RetrofitProvider

/**
 * A service for fetching early-access campaigns.
 */
class PlusCampaignsApi(
        retrofitProvider: RetrofitProvider,
        private val apiEndpointSelector: ApiEndpointSelector) {

    /**
     * Built on first use, so constructing this service doesn't create the API.
     */
    private val api by lazy { createPlusCampaignsApi(retrofitProvider) }

    /**
     * The campaigns root (the config's solnoMex URL) is read on each call.
     */
    fun fetchEarlyAccessCampaigns(isPubliclyVisible: Boolean = true) =
            api.fetchCampaigns(
                    "${apiEndpointSelector.getApiUrls().solnoMex}/early-access-campaigns",
                    true,
                    isPubliclyVisible,
                    operationTag = CampaignsTraceOp.GET_EARLY_ACCESS_CAMPAIGNS)
}
