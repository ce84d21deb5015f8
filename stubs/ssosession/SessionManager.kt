/*
 * Stand-in for the SSO SDK's session manager (a sign-in service, which is not rebuilt). It keeps
 * the AppAuth state that the SSO content provider shares with the allowed apps (AuthStateStore,
 * one per environment); authenticate() has no identity provider to open, so every attempt
 * finishes with an SsoException that the sign-on flow reports, and refreshTokens() fails the same
 * way. setTokens()/clearTokens() keep the tokens that the app's own login got from the backend.
 */
package ssosession

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.signon.SsoResult
import authstate.AuthStateStore
import de.fenrorel.sso.SsoEnvironment
import de.fenrorel.sso.exceptions.SsoException
import android.net.Uri
import de.fenrorel.lounge.sso.exception.SignOnTokenRefreshFailedException
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.json.JSONException
import reporting.WatchdogReporter

class SessionManager(
    private val application: Application,
    val applicationId: String,
    val environment: SsoEnvironment,
    private val reporter: WatchdogReporter,
) {
    private val store by lazy { AuthStateStore(application) }
    private val results = MutableLiveData<SsoResult>()

    /** The sign-in attempts' results, for the SSO flow's observers. */
    val lifecycle: LiveData<SsoResult> get() = results

    /** The stored auth state; null when nobody signed in or it can't be read. */
    val authState: AuthState?
        get() = store.load(environment).authStateJson?.let { json ->
            try {
                AuthState.jsonDeserialize(json)
            } catch (e: JSONException) {
                reporter.report(e)
                null
            }
        }

    fun onCreate() {}

    fun resume() {}

    fun authenticate(
        activity: Activity,
        prompts: Set<String>?,
        additionalParameters: Map<String, String>,
        redirectUriPath: String,
        preferredLanguage: String?,
    ) {
        val error = SsoException("No sign-in service for $applicationId ($redirectUriPath)", null)
        reporter.report(error)
        results.postValue(SsoResult(true, error))
    }

    /**
     * The sign-in screen's result (request 2500): its authorization error, else the missing token exchange (no
     * sign-in service to redeem the code with), ends the attempt as a failure.
     */
    fun handleAuthorizationResult(data: Intent) {
        val error = AuthorizationException.fromIntent(data)
            ?: SsoException("No sign-in service for $applicationId to redeem the authorization", null)
        reporter.report(error)
        results.postValue(SsoResult(true, error))
    }

    /** Keeps the given tokens as this environment's auth state. */
    fun setTokens(accessToken: String, refreshToken: String, idToken: String, expiresAt: Long?) {
        val configuration = AuthorizationServiceConfiguration(
            Uri.parse(environment.uri + "/authorize"), Uri.parse(environment.uri + "/token"))
        val request = TokenRequest.Builder(configuration, applicationId)
            .setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setRefreshToken(refreshToken)
            .build()
        val response = TokenResponse.Builder(request)
            .setTokenType(TokenResponse.TOKEN_TYPE_BEARER)
            .setAccessToken(accessToken)
            .setRefreshToken(refreshToken)
            .setIdToken(idToken)
            .setAccessTokenExpirationTime(expiresAt)
            .build()
        val state = AuthState(configuration)
        state.update(response, null)
        store.save(state.jsonSerializeString(), System.currentTimeMillis(), environment)
    }

    /** Forgets this environment's auth state. */
    fun clearTokens() {
        store.save(null, System.currentTimeMillis(), environment)
    }

    /** There is no identity provider to refresh with: the refresh fails as a revoked one does. */
    fun refreshTokens() {
        throw SignOnTokenRefreshFailedException("No sign-in service for $applicationId", null, null)
    }
}
