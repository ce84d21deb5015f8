package de.fenrorel.lounge.loyalty.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import endpointselector.DefaultApiEndpointSelector
import app.loyalty2.LoyaltyApi2
import app.network2.ApiClient

class LoyaltyApi(
    retrofitProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector,
) {
    /**
     * Created on first call, not at construction.
     */
    private val api: LoyaltyApi2 by lazy {
        retrofitProvider.create()
    }

    /**
     * Needs a DefaultApiEndpointSelector; the URL is the current environment's loyaltyUrl plus
     * /consent, read on every call.
     */
    fun optIn(consentStatus: ConsentStatus) =
        api.optInLoyaltyProgram(
            url = "${(apiEndpointSelector as DefaultApiEndpointSelector).environmentProvider.currentEnvironment().loyaltyUrl}/consent",
            body = OptInLoyaltyProgramRequest(consentStatus),
            tracingReference = LoyaltyTraceOp.OPT_IN_LOYALTY_PROGRAM,
        )
}
