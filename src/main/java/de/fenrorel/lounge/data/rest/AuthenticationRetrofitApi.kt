package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.entity.data.AuthenticationResponse
import de.fenrorel.lounge.tracing.RequestTrace
import mk.Single
import xn.Body
import xn.Headers
import xn.POST
import xn.Tag
import xn.Url

interface AuthenticationRetrofitApi {

    /**
     * This call carries the same empty akamai-protected marker header as the account calls.
     * refreshTokenBody is serialised as the request body.
     */
    @POST
    @Headers("akamai-protected: ")
    fun refresh(
        @Url servicePath: String,
        @Body refreshTokenBody: RefreshTokenBody,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>
}
