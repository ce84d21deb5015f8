/*
 * Maps any sign-on failure to the app's sign-on exception types by walking the cause chain in
 * several passes. Sign-on and network exceptions pass through unchanged, connectivity failures
 * become NetworkException, and a missing browser at the top level gets its own type. OAuth
 * registration, token or authorization errors become SignOnOauthAuthenticationException, and
 * everything else becomes SignOnFlowRecoverableException.
 */
package app.sso3

import com.google.android.gms.internal.measurement.A1_2
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.sso.exception.SignOnException
import de.fenrorel.lounge.sso.exception.SignOnFlowRecoverableException
import de.fenrorel.lounge.sso.exception.SignOnNoBrowserInstalledException
import de.fenrorel.lounge.sso.exception.SignOnOauthAuthenticationException
import de.fenrorel.sso.exceptions.SsoException
import de.fenrorel.sso.exceptions.SsoNoBrowserInstalledException
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationException.GeneralErrors

class SignOnExceptionMapper {
    /**
     * The network pass runs first, so an error whose chain holds a network or server
     * AuthorizationException becomes NetworkException even when it is a missing-browser error.
     */
    fun mapToSignOnException(error: Throwable): Throwable {
        if (error is SignOnException) return error

        if (error is NetworkException) return error

        var throwable: Throwable? = error

        // Connectivity failures anywhere in the cause chain become a NetworkException.
        while (throwable != null) {
            val cause = throwable.reasonableCause()
            // The match is on code; the NetworkException wraps the original top-level error, not
            // the link that matched.
            if (throwable is AuthorizationException && throwable.code in recoverableErrorCodes) {
                return NetworkException(error)
            }
            if (A1_2.r(throwable)) {
                return NetworkException(error)
            }
            throwable = cause
        }

        if (error is SsoNoBrowserInstalledException) {
            return SignOnNoBrowserInstalledException(error.cause)
        }

        throwable = error
        // Holds the first AuthorizationException in the chain; its code goes into either result,
        // and is null when no such link exists.
        var exception: AuthorizationException? = null
        while (throwable != null) {
            val cause = throwable.reasonableCause()
            if (throwable is AuthorizationException) {
                exception = throwable
                break
            }
            throwable = cause
        }

        throwable = exception

        // Starts at that first AuthorizationException and checks it and every
        // AuthorizationException below it by type; a match deeper down still reports the first
        // one's code.
        while (throwable != null) {
            if (throwable is AuthorizationException) {
                val errorType = throwable.type
                if (errorType in retryableErrorCodes) {
                    return SignOnOauthAuthenticationException(
                        error.mapAuthErrorMessage(),
                        error.mapCause(),
                        exception?.code
                    )
                }
            }

            throwable = throwable.reasonableCause()
        }

        return SignOnFlowRecoverableException(
            error.mapAuthErrorMessage(),
            error.mapCause(),
            exception?.code
        )
    }

    /**
     * Ends a chain walk at a throwable that names itself as its cause.
     */
    private fun Throwable.reasonableCause(): Throwable? = if (cause == this) null else cause

    /**
     * An SsoException is replaced by its cause when that cause is non-null; any other error is
     * kept as is.
     */
    private fun Throwable.mapCause(): Throwable = (this as? SsoException)?.cause ?: this

    private fun Throwable.mapAuthErrorMessage(): String? {
        if (this !is SsoException) return message

        if (cause != null) {
            // Example: message "Login failed" with cause IllegalStateException("x") gives "Login
            // failed: java.lang.IllegalStateException: x".
            return StringBuilder("$message: $cause").toString().takeIf { it.isNotBlank() }
        }

        return message
    }

    companion object {
        /**
         * These are compared with AuthorizationException.code, while retryableErrorCodes holds
         * types compared with AuthorizationException.type.
         */
        val recoverableErrorCodes = listOf(
            GeneralErrors.NETWORK_ERROR.code,
            GeneralErrors.SERVER_ERROR.code,
        )

        val retryableErrorCodes = listOf(
            AuthorizationException.TYPE_OAUTH_REGISTRATION_ERROR,
            AuthorizationException.TYPE_OAUTH_TOKEN_ERROR,
            AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
        )
    }

}
