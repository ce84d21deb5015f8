/*
 * Stand-in for the SSO SDK's session manager (a sign-in service, which is not rebuilt). It keeps
 * the AppAuth state that the SSO content provider shares with the allowed apps (AuthStateStore,
 * one per environment). authenticate() opens the sign-in service's page (the environment's host on
 * this machine when the backend setting is given: stubs/backend/IdentityRoutes.kt) in the SDK's
 * login web view through AppAuth's authorization activity; its redirect comes back as the result of
 * request 2500, whose code is redeemed at the token endpoint, as refreshTokens() redeems the refresh
 * token. setTokens()/clearTokens() keep the tokens that the app's own login got from the backend.
 */
package ssosession

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.signon.SsoResult
import authstate.AuthStateStore
import de.fenrorel.lounge.data.rest.http.localEndpoint
import de.fenrorel.lounge.sso.exception.SignOnTokenRefreshFailedException
import de.fenrorel.sso.SsoEnvironment
import de.fenrorel.sso.WebViewLoginActivity
import de.fenrorel.sso.exceptions.SsoException
import kotlin.concurrent.thread
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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

    /** The sign-in service's endpoints. */
    private val configuration: AuthorizationServiceConfiguration
        get() = localEndpoint(environment.uri).trimEnd('/').let {
            AuthorizationServiceConfiguration(Uri.parse("$it/authorize"), Uri.parse("$it/token"))
        }

    fun authenticate(
        activity: Activity,
        prompts: Set<String>?,
        additionalParameters: Map<String, String>,
        redirectUriPath: String,
        preferredLanguage: String?,
    ) {
        val redirectUri = Uri.parse("$applicationId:/$redirectUriPath")
        val request = AuthorizationRequest.Builder(configuration, applicationId, ResponseTypeValues.CODE, redirectUri)
            .setScope("openid")
            .setPromptValues(prompts)
            .setUiLocales(preferredLanguage)
            .setAdditionalParameters(additionalParameters)
            .build()
        val login = Intent(activity, WebViewLoginActivity::class.java)
            .setData(request.toUri())
            .putExtra(WebViewLoginActivity.EXTRA_REDIRECT_URI, redirectUri.toString())
        activity.startActivityForResult(AuthorizationManagementActivity.createStartForResultIntent(activity, request, login), 2500)
    }

    /**
     * The sign-in screen's result (request 2500): its authorization error ends the attempt as a failure; its code is
     * redeemed for the session's tokens (off the main thread), and the attempt ends with the exchange's outcome.
     */
    fun handleAuthorizationResult(data: Intent) {
        val response = AuthorizationResponse.fromIntent(data)
        if (response == null) {
            val error = AuthorizationException.fromIntent(data) ?: SsoException("No authorization in the sign-in result", null)
            reporter.report(error)
            results.postValue(SsoResult(true, error))
            return
        }
        thread {
            val error = runCatching { redeem(AuthState(response, null), response.createTokenExchangeRequest()) }.exceptionOrNull()
            error?.let { reporter.report(it) }
            results.postValue(SsoResult(true, error))
        }
    }

    /** Posts request to the token endpoint and keeps the tokens it answers with as state. */
    private fun redeem(state: AuthState, request: TokenRequest) {
        val form = FormBody.Builder().apply { request.requestParameters.forEach { (name, value) -> add(name, value) } }
            .add("client_id", request.clientId).build()
        val call = Request.Builder().url(request.configuration.tokenEndpoint.toString()).post(form).build()
        val body = OkHttpClient().newCall(call).execute().use {
            if (!it.isSuccessful) throw SsoException("The sign-in service refused the tokens (${it.code})", null)
            it.body!!.string()
        }
        state.update(TokenResponse.Builder(request).fromResponseJsonString(body).build(), null)
        store.save(state.jsonSerializeString(), System.currentTimeMillis(), environment)
    }

    /** Keeps the given tokens as this environment's auth state. */
    fun setTokens(accessToken: String, refreshToken: String, idToken: String, expiresAt: Long?) {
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

    /** Redeems the session's refresh token for new tokens; a refused or missing one fails as a revoked one does. */
    fun refreshTokens() {
        val state = authState ?: throw SignOnTokenRefreshFailedException("No session to refresh", null, null)
        val request = TokenRequest.Builder(state.authorizationServiceConfiguration!!, applicationId)
            .setGrantType(GrantTypeValues.REFRESH_TOKEN)
            .setRefreshToken(state.refreshToken)
            .build()
        runCatching { redeem(state, request) }
            .onFailure { throw SignOnTokenRefreshFailedException("Token refresh failed", it, null) }
    }
}
