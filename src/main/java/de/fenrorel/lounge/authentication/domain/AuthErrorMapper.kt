/*
 * Turns any error thrown during a login into a failed ApiCall that carries a domain-level
 * exception. Network exceptions pass through unchanged. HTTP exceptions are sorted by the numeric
 * code in their API error body into terms-acceptance, password-confirmation or
 * missing-Facebook-email exceptions. Everything else becomes an unknown exception and is reported
 * as an error to the watchdog. The network name from the authentication state labels some
 * exceptions and the error logs, and the confirmation token provider is invoked only in the
 * password-confirmation case.
 */
package de.fenrorel.lounge.authentication.domain

import app.rx.ApiCall
import de.fenrorel.lounge.authentication.data.AbstractAuthenticationState
import de.fenrorel.lounge.authentication.domain.AuthDomainException.UnknownAuthDomainException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.network.data.model.ApiErrorBody
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.product.info.AuthEventHandler
import de.fenrorel.lounge.authentication.data.AuthenticationResponse

/**
 * Class responsible for mapping a [Throwable] to a failed [AuthResult].
 */
class AuthErrorMapper(
    private val watchdog: Watchdog,
    private val messageProvider: AuthEventHandler,
) {
    /** Return an authentication failure [AuthResult] for the given [Throwable]. */
    @Suppress("ThrowableNotThrown")
    fun toAuthResult(
        error: Throwable,
        state: AbstractAuthenticationState,
        confirmationTokenProvider: () -> String?,
    ): ApiCall<AuthenticationResponse> {
        // The network name is resolved before the error is inspected, so the handler is called for
        // every error, including network failures that never use the name.
        val networkName: String = messageProvider.getNetworkName(state)
        val mappedError: Throwable = when (error) {
            // Network failures are passed on unchanged.
            is NetworkException -> error

            is ExtendedHttpException -> {
                val apiErrorBody: ApiErrorBody? = error.getApiErrorBody()
                val message: String? = apiErrorBody?.message
                // The error body is read a second time here. A missing body or code leaves null,
                // which falls through to the unknown branch.
                val code: Int? = error.getApiErrorBody()?.code?.toInt()

                // Only three codes get specific exceptions, and these get just an info log. For
                // example, code 102 yields a password-confirmation exception that carries the
                // token returned by the provider at this moment.
                when (code) {
                    101 -> {
                        watchdog.log("Error Received: TnC")
                        AuthDomainException.RequiresTnCAcceptanceException(message, networkName, error)
                    }

                    102 -> {
                        watchdog.log("Error Received: Confirm Password")
                        AuthDomainException.RequiresPasswordConfirmationException(
                            message,
                            error,
                            networkName,
                            confirmationTokenProvider.invoke(),
                        )
                    }

                    105 -> {
                        watchdog.log("Error missing Facebook email")
                        AuthDomainException.FacebookAccountMissingEmailException(
                            ErrorCodes.AUTH_MISSING_FACEBOOK_ACCOUNT,
                            message,
                            error,
                        )
                    }

                    else -> {
                        // An unrecognised code is logged as an error together with the HTTP
                        // exception, which is wrapped in the unknown exception.
                        UnknownAuthDomainException(error).also {
                            watchdog.error("$networkName authentication error", error)
                        }
                    }
                }
            }

            else -> {
                // Any other throwable type is handled the same way as an unrecognised HTTP code.
                UnknownAuthDomainException(error).also {
                    watchdog.error("$networkName authentication error", error)
                }
            }
        }
        // The mapped error is returned inside a failed call rather than thrown.
        return ApiCall.failure(mappedError)
    }
}
