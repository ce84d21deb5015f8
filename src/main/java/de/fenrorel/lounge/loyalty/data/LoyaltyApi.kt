package de.fenrorel.lounge.loyalty.data

import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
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
        retrofitProvider.create(LoyaltyApi2::class.java)
    }

    /**
     * The URL is the loaded config's loyalty root plus /consent, read on every call.
     */
    fun optIn(consentStatus: ConsentStatus) =
        api.optInLoyaltyProgram(
            "${apiEndpointSelector.getApiUrls().loyalty}/consent",
            OptInLoyaltyProgramRequest(consentStatus),
            LoyaltyTraceOp.OPT_IN_LOYALTY_PROGRAM,
        )
}
