/*
 * One POST that trades a RefreshTokenBody for a fresh AuthenticationResponse, sent to an address
 * the caller passes whole.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.entity.data.AuthenticationResponse
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface AuthenticationRetrofitApi {

    /**
     * Carries the same akamai-protected header as the account calls.
     */
    @POST
    @Headers("akamai-protected: ")
    fun refresh(
        @Url servicePath: String,
        @Body refreshTokenBody: RefreshTokenBody,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>
}
