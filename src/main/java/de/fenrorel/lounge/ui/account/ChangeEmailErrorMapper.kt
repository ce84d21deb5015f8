/*
 * Maps a failure from changing the email to the exception the caller sees. The checks run top to
 * bottom and the first match wins. Anything unmatched becomes an unknown error that carries the
 * original as its cause, and it is logged to the watchdog.
 */
package de.fenrorel.lounge.ui.account

import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.HttpException

class ChangeEmailErrorMapper @Inject constructor(
    private val watchdog: Watchdog,
) {
    fun toChangeEmailException(error: Throwable): Throwable {
        return when {
            error is NetworkException -> error
            error is StepUpException -> error
            // The status is text, so "403" matches. A missing or non-numeric status gives null and
            // falls through to the later checks.
            error is ExtendedHttpException &&
                error.apiErrorBody?.status?.toIntOrNull() == 403 -> ChangeEmailException.IncorrectPasswordException()
            error is HttpException && error.code() == HttpURLConnection.HTTP_CONFLICT -> ChangeEmailException.UnableToUpdateEmailException()
            else -> ChangeEmailException.UnknownChangeEmailException(
                ErrorCodes.CHANGE_EMAIL_UNKNOWN,
                null,
                error,
            ).also { watchdog.error("unknown change email error", error) }
        }
    }
}
