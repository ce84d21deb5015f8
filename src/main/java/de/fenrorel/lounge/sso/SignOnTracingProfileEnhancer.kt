/*
 * Adds sign-on state to trace events: whether the user is authenticated and the last auth method
 * seen. For events with a SignOnProfile, it also adds the code, type and error text of the first
 * AuthorizationException in the error's cause chain. canEnhance accepts only events whose profile
 * is a SignOnProfile.
 */
package de.fenrorel.lounge.sso

import de.fenrorel.lounge.authentication.data.AuthMethod
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.tracing.SignOnProfile
import de.fenrorel.lounge.tracing.TracingProfileEnhancer
import net.openid.appauth.AuthorizationException
import trace.TraceEvent

class SignOnTracingProfileEnhancer(
    private val authMethodStorage: AuthMethodStorageImpl
) : TracingProfileEnhancer {

    /**
     * Kept across calls, so events logged after the storage stops reporting a method still carry
     * the last one seen; until then it is written as "null".
     */
    private var lastAuthMethod: AuthMethod? = null

    override fun enhance(event: TraceEvent) {
        event.put("sso.authenticated", authMethodStorage.isAuthenticated().toString())
        // A null current method leaves the remembered one in place rather than clearing it.
        if (authMethodStorage.currentAuthMethod() != null) {
            lastAuthMethod = authMethodStorage.currentAuthMethod()
        }
        event.put("session.lastAuthMethod", lastAuthMethod.toString())
        val profile = event.profile

        if (profile is SignOnProfile) {
            // First AuthorizationException found along the cause chain
            var authorizationException: AuthorizationException? = null
            var throwable: Throwable? = event.errorHolder?.throwable
            while (throwable != null) {
                // A cause that points to itself ends the walk here instead of looping forever.
                val next = if (throwable.cause == throwable) null else throwable.cause
                if (throwable is AuthorizationException) {
                    authorizationException = throwable
                    break
                }
                throwable = next
            }
            if (authorizationException != null) {
                // Keys are added only when an AuthorizationException was found; "sso.error" is
                // skipped if its error text is null.
                event.put("sso.errorCode", authorizationException.code.toString())
                event.put("sso.errorType", authorizationException.type.toString())
                authorizationException.error?.let { event.put("sso.error", it) }
            }
        }
    }

    override fun canEnhance(event: TraceEvent) = event.profile is SignOnProfile
}
