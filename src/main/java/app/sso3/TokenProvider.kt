package app.sso3

import ssosession.SessionManager as SignOnManager
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.authentication.data.AuthToken
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.rxjava3.core.Single

class TokenProvider(
    val watchdog: Watchdog,
    val signOnManager: SignOnManager,
    val tokenStore: SignOnExceptionMapper,
    saveLater: E_2,
    val lifecycleSignOnManager: SsoActivityLifecycleCallbacks,
) : AuthTokenSource {
    /**
     * With no auth state, all four token fields are null.
     */
    override fun buildToken(): AuthToken {
        val manager = signOnManager
        val idToken = manager.authState?.idToken
        val accessToken = manager.authState?.accessToken
        val authState = manager.authState
        return AuthToken(idToken, accessToken, authState?.refreshToken, authState?.accessTokenExpirationTime)
    }

    /** The session's stored tokens, which the app sets after its own login and clears when the session ends. */
    val authState: SignOnManager get() = signOnManager

    /** Refreshes the session's tokens and hands on the new ones. */
    fun refreshTokens(): Single<AuthToken> = Single.fromCallable {
        signOnManager.refreshTokens()
        buildToken()
    }
}
