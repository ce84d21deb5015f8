/*
 * Declares the Retrofit calls for logging in by email credentials, by newsletter hash, and for
 * refreshing tokens, each a POST whose JSON body yields one AuthenticationResponse.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.entity.data.AuthenticationResponse
import de.fenrorel.lounge.entity.data.EmailLoginCredentials

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path.
 */
interface AuthenticationApi {

    @POST("customer/login")
    fun login(@Body credentials: EmailLoginCredentials): Single<AuthenticationResponse>

    @POST("customer/hashLogin")
    fun loginWithNewsletterHash(
        @Body hashLoginRequestParams: HashLoginRequestParams
    ): Single<AuthenticationResponse>

    @POST("customer/refresh")
    fun refresh(@Body refreshTokenBody: RefreshTokenBody): Single<AuthenticationResponse>

}
