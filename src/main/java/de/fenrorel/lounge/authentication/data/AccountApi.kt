/*
 * Sends social login requests and authentication events to the customer API. Each call is given
 * the customer base URL, its own path and a trace tag. Logins use the client without auth, while
 * event publishing uses the authenticated client. Each service is created lazily on first use.
 */
package de.fenrorel.lounge.authentication.data

import androidx.compose.runtime.d0_2
import de.fenrorel.lounge.authentication.data.model.AuthenticationEvent
import de.fenrorel.lounge.authentication.data.tracing.AuthTraceOp
import de.fenrorel.lounge.authentication.data.tracing.SsoPublishEvent
import de.fenrorel.lounge.data.rest.http.ApiEndpointSelector
import app.network2.ApiClient

class AccountApi(
    retrofitNoAuthProvider: ApiClient,
    retrofitAuthProvider: ApiClient,
    private val apiEndpointSelector: ApiEndpointSelector
) {
    /**
     * Public, unlike authApi. Both are SocialLoginApi services but come from different clients.
     */
    val api by lazy { retrofitNoAuthProvider.create(SocialLoginApi::class.java) }
    private val authApi by lazy { retrofitAuthProvider.create(SocialLoginApi::class.java) }

    fun loginWithFacebook(credentials: FacebookLoginCredentials) = api.loginWithFacebook(
        d0_2.i(apiBaseUrl, "/facebookLogin"),
        credentials,
        AuthTraceOp.FACEBOOK_LOGIN
    )

    fun loginWithGoogle(credentials: GoogleLoginCredentials) = api.loginWithGoogle(
        d0_2.i(apiBaseUrl, "/googleLogin"),
        credentials,
        AuthTraceOp.GOOGLE_LOGIN
    )

    /**
     * Tags the call with an SsoPublishEvent built from the event's type.
     */
    fun publishAuthEvent(event: AuthenticationEvent) = authApi.postAuthenticationEvent(
        d0_2.i(apiBaseUrl, "/publishAuthEvents"),
        event,
        SsoPublishEvent(event.type)
    )

    /**
     * Re-read on every request, so a changed endpoint selection applies to the next call.
     */
    internal val apiBaseUrl: String
        get() = apiEndpointSelector.getApiUrls().customer
}
