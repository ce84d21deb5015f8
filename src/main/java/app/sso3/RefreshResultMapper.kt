/*
 * Converts the result of a token refresh into an Rx Single, with the constructor mode choosing the
 * branch. Mode 0 takes an AuthEvent and fails on error events, succeeding with the event
 * otherwise. Every other mode takes a Throwable, logs it through the watchdog and fails.
 */
package app.sso3

import app.auth.AuthErrorEvent
import app.auth.AuthEvent
import de.fenrorel.lounge.sso.exception.SignOnOauthAuthenticationException
import de.fenrorel.lounge.sso.exception.SignOnTokenRefreshFailedException
import io.reactivex.Single

class RefreshResultMapper(
    private val handler: TokenProvider,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 ->
                when (val authEvent = p1 as AuthEvent) {
                    is AuthErrorEvent -> {
                        val signOnException = handler.tokenStore.mapToSignOnException(authEvent.cause)
                        val sessionExpiredException =
                            if (signOnException is SignOnOauthAuthenticationException) {
                                // OAuth authentication failures become refresh failures that keep
                                // the cause and sub-code and get a prefixed message.
                                SignOnTokenRefreshFailedException(
                                    "SSO refresh token failure: " +
                                        signOnException.message,
                                    signOnException.cause,
                                    signOnException.subCode,
                                )
                            } else {
                                signOnException
                            }
                        Single.error<Any>(sessionExpiredException)
                    }
                    else -> Single.just<Any>(authEvent)
                }
            else ->
                handler.watchdog.error("SSO refresh token failed", p1 as Throwable).let {
                    // Logging happens first, and the Single returned is always a failure built
                    // from the mapped exception.
                    Single.error<Any>(handler.tokenStore.mapToSignOnException(p1))
                }
        }
}
