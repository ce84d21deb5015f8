/*
 * Adds a bearer access token to each request and keeps it usable. Before sending, an invalid token
 * is refreshed; after a 401, the token is marked revoked and refreshed, and the request is retried
 * once. Refreshes run under one lock and block the calling thread. A refresh failure other than a
 * NetworkException falls back to relogin with saved credentials; if that also fails, the refresh
 * token is marked revoked and UnauthorizedError is thrown.
 */
package de.fenrorel.lounge.data.rest.http

import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.domain.common.NetworkException
import de.fenrorel.lounge.tracing.Watchdog
import de.fenrorel.lounge.util.StringUtil

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HttpAuthenticationInterceptor(
    private val authenticationDataSource: AuthenticationDataSource,
    private val watchdog: Watchdog
) : Interceptor {

    /**
     * Serialises the validity check and the refresh, so a second thread waiting here rechecks the
     * token after the first thread's refresh.
     */
    private val tokenLock: Any = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        return executeChain(chain)
    }

    private fun executeChain(chain: Interceptor.Chain): Response {
        ensureValidAccessToken(proactive = true)
        var response: Response = executeRequest(chain)

        // The token was rejected by the server: refresh it and retry once
        if (response.code() == 401) {
            // The rejected response must be closed before the retry, or its connection stays held.
            response.close()
            authenticationDataSource.onAccessTokenRevoked()
            // The proactive flag only decides which watchdog event a successful refresh sends.
            ensureValidAccessToken(proactive = false)
            response = executeRequest(chain)
        }

        return response
    }

    private fun executeRequest(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val authenticatedRequest = addAccessTokenToRequest(originalRequest)

        return chain.proceed(authenticatedRequest)
    }

    private fun addAccessTokenToRequest(request: Request): Request {
        val requestBuilder = request.newBuilder()
        val accessToken = authenticationDataSource.accessToken

        // Without a token, the request is sent with no Authorization header.
        if (!StringUtil.isNullOrEmpty(accessToken)) {
            requestBuilder.header("Authorization", "Bearer ${accessToken!!}")
        }

        val builtRequest = requestBuilder.build()
        return builtRequest
    }

    private fun ensureValidAccessToken(proactive: Boolean) {
        synchronized(tokenLock) {
            // With no tokens at all there is nothing to refresh, so the request fails before
            // reaching the network.
            if (!authenticationDataSource.hasAccessTokens()) throw UnauthorizedError()

            if (!authenticationDataSource.isTokenStillValid()) {
                // Yields the refresh failure, or null on success.
                val exception = authenticationDataSource.requestNewAccessToken().blockingGet()
                if (exception != null) {
                    onTokenRefreshError(exception)
                } else {
                    if (proactive) {
                        watchdog.sendEvent("authTokenRefreshProactive")
                    } else {
                        watchdog.sendEvent("authTokenRefreshReactive")
                    }
                }
            }
        }
    }

    private fun onTokenRefreshError(throwable: Throwable) {
        // Network failures are rethrown without a relogin attempt and without revoking any token.
        if (throwable is NetworkException) {
            throw throwable
        }

        val reloginException = authenticationDataSource.attemptReloginWithSavedCredentials().blockingGet()
        if (reloginException == null) {
            return
        } else {
            authenticationDataSource.onRefreshTokenRevoked()
            throw UnauthorizedError(throwable)
        }
    }

}
