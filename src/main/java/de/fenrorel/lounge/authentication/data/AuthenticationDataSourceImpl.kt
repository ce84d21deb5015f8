/*
 * Keeps the app's authentication state: it stores tokens and the sign-in method after sign-in,
 * refreshes tokens, and clears local state when a refresh is rejected or the user logs out. The
 * stored auth method decides the refresh path: SSO refreshes go through the sign-on token manager,
 * login refreshes go through AuthenticationApi. Token writes go through TokenManager, while reads
 * such as expiry and the refresh token come from TokenStorage. Both save methods store tokens
 * first and then reload the customer profile, whose failures are logged and swallowed so the
 * returned Single still emits the saved value.
 */
package de.fenrorel.lounge.authentication.data

import dispatchers.DispatcherProvider
import dagger.Lazy
import de.fenrorel.lounge.authentication.data.model.AuthEventType
import de.fenrorel.lounge.authentication.data.model.AuthenticationEvent
import de.fenrorel.lounge.customer.data.CustomerProfileProvider
import de.fenrorel.lounge.network.exception.UnauthorizedError
import de.fenrorel.lounge.sso.exception.SignOnTokenRefreshFailedException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.util.data.TimeFactory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.net.HttpURLConnection
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxCompletable
import app.notification2.PushTokenManager as NotificationTokenHandler
import retrofit2.HttpException
import session.SessionCleaner
import app.sso3.AccountApiHolder as SignOnSessionEventPublisher
import signon.SignOnSessionTermination
import app.sso3.TokenProvider as SignOnTokenManager
import app.sso3.TokenProvider as SignOnTokenManagerImpl
import io.reactivex.rxkotlin.subscribeBy
import lounge.compose.util.allNonNull
import java.util.concurrent.TimeUnit

/**
 * The collaborators wrapped in dagger Lazy are only obtained through get() when a push-token
 * unregister, a session clean-up or an auth-event publish actually runs.
 */
open class AuthenticationDataSourceImpl internal constructor(
    private val api: AuthenticationApi,
    private val tokenStorage: TokenStorage,
    private val notificationTokenHandler: Lazy<@JvmSuppressWildcards NotificationTokenHandler>,
    private val sessionCleaner: Lazy<@JvmSuppressWildcards SessionCleaner>,
    private val watchdog: Watchdog,
    private val customerProfileProvider: CustomerProfileProvider,
    private val timeFactory: TimeFactory,
    private val tokenManager: TokenManager,
    private val signOnTokenManager: SignOnTokenManager,
    private val authMethodStorage: AuthMethodStorage,
    private val signOnSessionTermination: SignOnSessionTermination,
    private val signOnEventPublisher: Lazy<@JvmSuppressWildcards SignOnSessionEventPublisher>,
    private val dispatchers: DispatcherProvider,
) : AuthenticationDataSource {

    override fun saveAuthentication(
        authToken: AuthToken?,
        authMethod: AuthMethod,
    ): Single<AuthToken> {
        tokenManager.storeToken(authToken)
        tokenStorage.isSoftUser = false
        authMethodStorage.setAuthMethod(authMethod)
        // Callers must pass a non-null token, because the !! throws only after the token and the
        // auth method have already been stored.
        return loadCustomerProfile().toSingleDefault(authToken!!)
    }

    override fun saveAuthenticationResponse(
        authenticationResponse: AuthenticationResponse,
        authMethod: AuthMethod,
        isSoftUser: Boolean,
    ): Single<AuthenticationResponse> {
        tokenManager.storeToken(authenticationResponse.toAuthToken())
        authMethodStorage.setAuthMethod(authMethod)
        // This check reads the method that was set just above, so it must stay after
        // setAuthMethod.
        if (authMethodStorage.isSsoAuthMethod()) {
            val ssoTokenManager = signOnTokenManager as SignOnTokenManagerImpl
            val ssoToken = authenticationResponse.toAuthToken()
            // The names of null fields are collected only to report them, and the tokens are
            // stored in TokenManager regardless.
            val missingFields = buildList {
                if (ssoToken.accessToken == null) {
                    add("accessToken")
                }
                if (ssoToken.refreshToken == null) {
                    add("refreshToken")
                }
                if (ssoToken.idToken == null) {
                    add("idToken")
                }
                if (ssoToken.expiresAt == null) {
                    add("expiresAt")
                }
            }
            if (missingFields.isNotEmpty()) {
                ssoTokenManager.watchdog.warning("Null auth token fields found while setting SSO tokens: $missingFields")
            }
            // The SSO auth state is updated only when all four fields are present; for example, a
            // response without idToken logs a warning and leaves the SSO state unchanged.
            if (allNonNull(ssoToken.idToken, ssoToken.accessToken, ssoToken.refreshToken, ssoToken.expiresAt)) {
                // Any exception from the auth state is logged instead of thrown, so the save still
                // goes on to the profile reload.
                runCatching {
                    val authState = ssoTokenManager.authState
                    val accessToken = ssoToken.accessToken ?: "INVALID_TOKEN"
                    val idToken = ssoToken.idToken ?: "INVALID_TOKEN"
                    val refreshToken = ssoToken.refreshToken ?: "INVALID_TOKEN"
                    authState.setTokens(accessToken, refreshToken, idToken, ssoToken.expiresAt)
                }.exceptionOrNull()?.let { error ->
                    ssoTokenManager.watchdog.error("Error setting tokens", error)
                }
            }
        }
        tokenStorage.isSoftUser = isSoftUser
        return loadCustomerProfile().toSingleDefault(authenticationResponse)
    }

    override fun getIdToken(): String? =
        tokenStorage.accessToken

    override fun hasTokens(): Boolean =
        tokenStorage.hasTokens()

    /** Signed in: the token storage holds tokens (the link handler's sign-in step reads it). */
    fun isLoggedIn(): Boolean = hasTokens()

    /**
     * This reads TokenManager's auth context reference, not TokenStorage, and both null and empty
     * count as missing.
     */
    override fun hasNoAccessToken(): Boolean {
        return tokenManager.authContextReference.isNullOrEmpty()
    }

    /**
     * Returns true when more than duration milliseconds remain before the stored expiry; for
     * example, an expiry at now + 10 000 with a duration of 5 000 gives true, and a missing expiry
     * gives false.
     */
    override fun isTokenExpiringWithin(duration: Long): Boolean {
        return tokenStorage.authExpiresAt?.let {
            it - System.currentTimeMillis() > duration
        } ?: false
    }

    /**
     * Single.defer makes sure the customer response is requested only after the clear on the IO
     * dispatcher has finished. The emitted profile is discarded, and any error is logged and
     * turned into completion.
     */
    private fun loadCustomerProfile(): Completable {
        return rxCompletable(dispatchers.io) { customerProfileProvider.clear() }
            .andThen(Single.defer { customerProfileProvider.observeCustomerResponse() })
            .doOnError { onCustomerProfileError(it) }
            .ignoreElement()
            .onErrorComplete()
    }

    /** A failed customer profile load: logged, and swallowed by the caller. */
    fun onCustomerProfileError(error: Throwable) {
        watchdog.log(error.toString())
        watchdog.warning("Couldn't load customer profile")
    }

    override suspend fun unregisterPushToken() {
        notificationTokenHandler.get().unregisterPushToken()
    }

    /**
     * Both refresh paths send their errors through handleRefreshError, so a rejected refresh
     * always clears the local session.
     */
    override fun refreshToken(): Completable {
        if (!hasTokens()) {
            return Completable.error(IllegalStateException("No tokens available to refresh"))
        }

        if (authMethodStorage.isSsoAuthMethod()) {
            return signOnTokenManager.refreshTokens()
                .doOnSuccess { onTokenRefreshed(it!!) }
                .ignoreElement()
                .onErrorResumeNext { it.handleRefreshError() }
        }
        // Once the SSO branch has returned, this check fires for any auth method other than login;
        // the error is reported and returned instead of being thrown.
        if (!authMethodStorage.isLoginAuthMethod() && !authMethodStorage.isSsoAuthMethod()) {
            val msg = "Got tokens but not known auth method: ${authMethodStorage.getAuthMethod()}"
            val error = IllegalStateException(msg)
            watchdog.error(error)
            return Completable.error(error)
        }
        // If no refresh token is stored, the !! throws synchronously when this method is called,
        // outside the returned Completable.
        val refreshToken = tokenStorage.refreshToken!!
        return api.refreshToken(RefreshTokenBody(refreshToken))
            .doOnSuccess { storeTokens(it) }
            .ignoreElement()
            .onErrorResumeNext { it.handleRefreshError() }
    }

    /**
     * A 401 in any of its three forms revokes the local session and is rethrown as an
     * UnauthorizedError that wraps the cause; any other error is logged and passed on unchanged.
     */
    fun Throwable.handleRefreshError(): Completable {
        var error: Throwable = this
        if (error is UnauthorizedError ||
            (error is HttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED) ||
            error is SignOnTokenRefreshFailedException
        ) {
            onRefreshTokenRevoked()
            error = UnauthorizedError(error)
        } else {
            watchdog.error("error refreshing token", error)
        }
        return Completable.error(error)
    }

    /** A refreshed SSO token: stored, and the refresh published as an auth event. */
    fun onTokenRefreshed(authToken: AuthToken) {
        tokenManager.storeToken(authToken)
        // The event publish is subscribed without handlers, so the refresh completes without
        // waiting for it or seeing its errors.
        signOnEventPublisher.get().api
            .publishAuthEvent(AuthenticationEvent(AuthEventType.REFRESH, null))
            .subscribeBy()
    }

    override fun clearTokenExpiry() {
        // A value of zero makes isTokenExpiringWithin return false for any non-negative duration.
        tokenStorage.authExpiresAt = 0
    }

    /**
     * Called when the refresh token has been revoked and thus we shouldn't try any more refresh calls.
     */
    override fun onRefreshTokenRevoked() {
        // The server-side revoke runs without being awaited, and the local clearing below starts
        // at once.
        tokenStorage.refreshToken?.let { refreshToken ->
            tokenManager.revokeToken(refreshToken).subscribeBy(onComplete = {})
        }
        // Both the TokenManager tokens and the SSO auth state are cleared, so neither refresh path
        // has a token left to use.
        tokenManager.clearTokens()
        (signOnTokenManager as SignOnTokenManagerImpl).authState.clearTokens()
        authMethodStorage.clearAuthMethod()
        // The profile clear is fire-and-forget, and this method returns before it finishes.
        rxCompletable(dispatchers.io) { customerProfileProvider.clear() }
            .subscribe()
    }

    fun storeTokens(response: AuthenticationResponse) {
        tokenManager.storeToken(response.toAuthToken())
    }

    override suspend fun logout() {
        // Failures while ending the session are ignored; the local tokens are cleared in any case.
        runCatching {
            sessionCleaner.get().clearSession()
            // If clearSession throws, SSO termination is skipped, but the tokens are still cleared
            // below.
            if (authMethodStorage.isSsoAuthMethod()) {
                signOnSessionTermination.terminate().onErrorComplete().await()
            }
        }
        tokenManager.clearTokens()
        authMethodStorage.clearAuthMethod()
    }

    /**
     * expiresIn is in seconds and becomes an absolute millisecond timestamp; for example, 3600 at
     * time T gives T + 3 600 000, and a null expiresIn leaves expiresAt null.
     */
    private fun AuthenticationResponse.toAuthToken() = AuthToken(
        idToken = idToken,
        accessToken = accessToken,
        refreshToken = refreshToken,
        expiresAt = expiresIn?.let { TimeUnit.SECONDS.toMillis(it.toLong()) + timeFactory.timeInMillis },
    )
}
