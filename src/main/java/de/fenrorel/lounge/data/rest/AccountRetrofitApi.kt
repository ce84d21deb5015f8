/*
 * Declares the Retrofit calls for email, Facebook, Google and newsletter-hash sign-in,
 * registration, password recovery and auth-event publishing. Each method takes its full address
 * through @Url, so the caller picks the endpoint. Each also takes a RequestTrace through @Tag,
 * which Retrofit attaches to the OkHttp request, where it can be looked up by type. Every call
 * adds the akamai-protected header. Calls that return Single emit the decoded
 * AuthenticationResponse, while the Completable ones only report success or failure and discard
 * any body.
 */
package de.fenrorel.lounge.data.rest

import de.fenrorel.lounge.authentication.data.model.AuthenticationEvent
import de.fenrorel.lounge.entity.data.AuthenticationResponse
import de.fenrorel.lounge.entity.data.EmailLoginCredentials
import de.fenrorel.lounge.entity.data.EmailRegistrationCredentials
import de.fenrorel.lounge.entity.data.FacebookLoginCredentials
import de.fenrorel.lounge.entity.data.FacebookUpdateEmailCredentials
import de.fenrorel.lounge.entity.data.ForgotPasswordRequestParams
import de.fenrorel.lounge.entity.data.GoogleLoginCredentials
import de.fenrorel.lounge.entity.data.HashLoginRequestParams
import de.fenrorel.lounge.entity.data.ResetPasswordCredentials
import de.fenrorel.lounge.tracing.RequestTrace
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Tag
import retrofit2.http.Url

interface AccountRetrofitApi {

    /**
     * The credentials object becomes the request body; if the server answers with a non-success
     * status, the Single fails instead of emitting a response.
     */
    @POST
    @Headers("akamai-protected: ")
    fun login(
        @Url servicePath: String,
        @Body credentials: EmailLoginCredentials,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>

    /**
     * Returns a Completable, so only the status matters: it completes on success and errors
     * otherwise.
     */
    @POST
    @Headers("akamai-protected: ")
    fun forgotPassword(
        @Url servicePath: String,
        @Body params: ForgotPasswordRequestParams,
        @Tag requestTrace: RequestTrace,
    ): Completable

    /**
     * Uses PUT rather than POST, and a successful reset still yields an AuthenticationResponse
     * rather than a bare status.
     */
    @PUT
    @Headers("akamai-protected: ")
    fun resetPassword(
        @Url servicePath: String,
        @Body credentials: ResetPasswordCredentials,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>

    /**
     * This is the only call here with a second fixed header, skip-http-auth-retry, which is sent
     * with akamai-protected on every request.
     */
    @POST
    @Headers(
        "akamai-protected: ",
        "skip-http-auth-retry: ",
    )
    fun publishAuthEvent(
        @Url servicePath: String,
        @Body reLoginEvent: AuthenticationEvent,
        @Tag requestTrace: RequestTrace,
    ): Completable

    /**
     * Registration answers the same way as a login, with an AuthenticationResponse.
     */
    @POST
    @Headers("akamai-protected: ")
    fun register(
        @Url servicePath: String,
        @Body registrationCredentials: EmailRegistrationCredentials,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>

    @POST
    @Headers("akamai-protected: ")
    fun facebookLogin(
        @Url servicePath: String,
        @Body credentials: FacebookLoginCredentials,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>

    /**
     * Uses PUT for the Facebook email update and, like the sign-in calls, returns an
     * AuthenticationResponse.
     */
    @PUT
    @Headers("akamai-protected: ")
    fun facebookUpdateEmail(
        @Url servicePath: String,
        @Body credentials: FacebookUpdateEmailCredentials,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>

    @POST
    @Headers("akamai-protected: ")
    fun googleLogin(
        @Url servicePath: String,
        @Body credentials: GoogleLoginCredentials,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>

    /**
     * Signs in with HashLoginRequestParams instead of a password; the params travel as the body.
     */
    @POST
    @Headers("akamai-protected: ")
    fun loginWithNewsletterHash(
        @Url servicePath: String,
        @Body credentials: HashLoginRequestParams,
        @Tag requestTrace: RequestTrace,
    ): Single<AuthenticationResponse>
}
