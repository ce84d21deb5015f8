package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.data.model.TokenExchangeResponse
import de.fenrorel.lounge.tracing.RequestTrace
import mk.Completable
import mk.Single
import xn.Headers
import xn.POST
import xn.Tag
import xn.Url

/**
 * Both calls are POSTs with no body, so what they act on is given by the path alone. Both carry
 * the empty akamai-protected marker.
 */
interface SignOnRetrofitApi {

    @POST
    @Headers("akamai-protected: ")
    fun exchangeToken(
        @Url path: String,
        @Tag requestTrace: RequestTrace,
    ): Single<TokenExchangeResponse>

    @POST
    @Headers("akamai-protected: ")
    fun logout(
        @Url path: String,
        @Tag requestTrace: RequestTrace,
    ): Completable
}
