/*
 * Two POSTs without a body, token exchange and logout, each sent to a caller-given address with a
 * RequestTrace tag and the akamai-protected header.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.data.model.TokenExchangeResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface SignOnRetrofitApi {

    @POST
    @Headers("akamai-protected: ")
    fun exchangeToken(
        @Url path: String,
        @Tag requestTrace: RequestTrace,
    ): Single<TokenExchangeResponse>

    /**
     * Logout keeps no response body; the Completable only completes or errors.
     */
    @POST
    @Headers("akamai-protected: ")
    fun logout(
        @Url path: String,
        @Tag requestTrace: RequestTrace,
    ): Completable
}
