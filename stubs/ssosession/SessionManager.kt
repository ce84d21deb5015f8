/*
 * Stand-in for the SSO SDK's session manager (a sign-in service, which is not rebuilt). It keeps
 * the AppAuth state that the SSO content provider shares with the allowed apps (AuthStateStore,
 * one per environment); authenticate() has no identity provider to open, so every attempt
 * finishes with an SsoException that the sign-on flow reports.
 */
package ssosession

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.signon.SsoResult
import authstate.AuthStateStore
import de.fenrorel.sso.SsoEnvironment
import de.fenrorel.sso.exceptions.SsoException
import net.openid.appauth.AuthState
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
}
