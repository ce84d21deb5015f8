package de.fenrorel.lounge.sso

import app.helpers.TaggedWrapper
import de.fenrorel.lounge.authentication.data.AuthMethod
import de.fenrorel.lounge.authentication.data.AuthMethodStorageImpl
import de.fenrorel.lounge.tracing.watchdog.WatchdogListener
import net.openid.appauth.AuthorizationException
import spans.TagCollector

/**
 * [WatchdogListener] that reports sign on authentication method as error attributes.
 */
class SignOnWatchdogProfileEnhancer(
    private val authMethodStorage: AuthMethodStorageImpl,
) : WatchdogListener {

    /**
     * Holds a reference to the last auth method used for sign on.
     */
    private var lastAuthMethod: AuthMethod? = null

    override fun report(tagger: TaggedWrapper) {
        tagger.setTag("sso.authenticated", authMethodStorage.isSsoAuthMethod())

        // Only overwritten when storage holds a method, so after the stored method is cleared the
        // previous one is still reported.
        if (authMethodStorage.getAuthMethod() != null) {
            lastAuthMethod = authMethodStorage.getAuthMethod()
        }

        // A null method is reported as the string "null".
        tagger.setTag("session.lastAuthMethod", lastAuthMethod.toString())

        // only do the rest if the error is a sign on related AppAuth error
        var cause: Throwable? = tagger.delegate as Throwable? ?: return
        var authException: AuthorizationException? = null
        // Walks the cause chain and stops at the first AuthorizationException.
        while (cause != null) {
            if (cause is AuthorizationException) {
                authException = cause
                break
            }
            // stop at a throwable that names itself as its cause
            cause = if (cause.cause != cause) cause.cause else null
        }
        val ex = authException ?: return

        val attributes = tagger.target as TagCollector
        val errorCode = ex.code
        // Code and type are always written; the error string only when it is present.
        attributes.tags["sso.errorCode"] = errorCode

        val errorType = ex.type
        attributes.tags["sso.errorType"] = errorType

        val error = ex.error
        if (error != null) {
            tagger.setTag("sso.error", error)
        }
    }
}
