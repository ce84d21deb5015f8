/*
 * Attaches the current ID token as a Bearer header to outgoing requests and, on a 401 reply,
 * refreshes the token and sends the request once more. intercept first calls refreshTokenIfNeeded
 * in check mode and then addBearerHeader to proceed. On a 401 it clears the stored expiry,
 * refreshes again, closes the first response and proceeds a second time with the new token.
 * Refreshes are serialized on one shared lock and run blocking on the calling thread. Any refresh
 * failure leaves the interceptor as an exception thrown by handleRefreshFailure.
 */
package app.akamai

import auth.AuthenticationGateway
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.network.exception.UnauthorizedError
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException

class AuthRetryInterceptor(
    private val authenticationGateway: AuthenticationGateway,
    private val watchdog: Watchdog,
) : Interceptor {

    /**
     * Monitor shared by every call on this instance, so concurrent requests never run two
     * refreshes at the same time.
     */
    private val lock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        refreshTokenIfNeeded(true)
        var response = addBearerHeader(chain)
        // Splitting "skip-http-auth-retry: " on the colon gives the header name
        // "skip-http-auth-retry"; a request carrying that header gets no retry.
        val header = "skip-http-auth-retry: ".split(":").firstOrNull()
        val handled = header?.let { chain.request().header(it) } == null
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED && handled) {
            authenticationGateway.clearTokenExpiry()
            // checkOnly=false only changes logging: a successful refresh on this path is reported
            // as "authTokenRefreshReactive".
            refreshTokenIfNeeded(false)
            val body = response.body!!
            // A body with bytes or an unknown length (-1) is closed so its connection is released
            // before the request is sent again.
            if (body.contentLength() > 0 || body.contentLength() == -1L) {
                try {
                    response.close()
                } catch (e: Exception) {
                    watchdog.error("Error closing unauthorized response", e)
                    // A close failure is logged and rethrown, so no retry happens.
                    throw e
                }
            }
            // retry with the refreshed token
            response = addBearerHeader(chain)
        }
        return response
    }

    private fun refreshTokenIfNeeded(checkOnly: Boolean) {
        synchronized(lock) {
            // Without tokens there is nothing to refresh: the request goes on unauthenticated.
            if (!authenticationGateway.hasTokens()) return
            if (!authenticationGateway.isTokenExpiringWithin(1.minutes.inWholeMilliseconds)) {
                runBlocking { runCatching { authenticationGateway.refreshToken() } }
                    .onFailure { handleRefreshFailure(it) }
                    .onSuccess { if (!checkOnly) watchdog.info("authTokenRefreshReactive") }
            }
        }
    }

    private fun addBearerHeader(chain: Interceptor.Chain): Response {
        // if tokens are still null request the server without the Authorization header, as
        // we aren't authenticated.
        val requestBuilder = chain.request().newBuilder()

        authenticationGateway.getIdToken().takeUnless { it.isNullOrEmpty() }?.let { token ->
            requestBuilder.header("Authorization", "Bearer $token")
        }

        return chain.proceed(requestBuilder.build())
    }

    /**
     * Returns Nothing because every path ends in a throw. A 401 from the refresh, as
     * UnauthorizedError or as HttpException code 401, tells the gateway the refresh token is
     * revoked and becomes a new UnauthorizedError with true as its second argument; any other
     * error passes through unchanged.
     */
    private fun handleRefreshFailure(throwable: Throwable): Nothing {
        val ex = if (throwable is UnauthorizedError || throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            authenticationGateway.onRefreshTokenRevoked()
            if (throwable is UnauthorizedError) {
                UnauthorizedError(throwable.cause, true)
            } else {
                UnauthorizedError(throwable, true)
            }
        } else {
            throwable
        }
        // Network and cancellation errors are thrown without logging; any other error is logged at
        // info level first.
        ex.takeUnless { it is NetworkException || it is CancellationException }
            ?.let { logged -> watchdog.info("Failed at refreshing tokens: $logged") }
        throw ex
    }
}
