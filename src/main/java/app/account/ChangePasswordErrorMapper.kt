/*
 * Turns a change-password failure into an exception the UI layer handles. Network and step-up
 * exceptions pass through unchanged.
 */
package app.account

import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.network.exception.ExtendedHttpException
import de.fenrorel.lounge.network.exception.NetworkException
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.ui.account.IncorrectPasswordException
import de.fenrorel.lounge.ui.account.StepUpException
import de.fenrorel.lounge.ui.account.UnknownChangePasswordException

class ChangePasswordErrorMapper(private val watchdog: Watchdog) {

    fun mapError(e: Throwable): Throwable {
        // The status is read as text and parsed, so a missing error body or a non-numeric status
        // gives null and falls through to the unknown branch.
        return when {
            (e is NetworkException) -> e
            (e is StepUpException) -> e
            (e is ExtendedHttpException && e.getApiErrorBody()?.status?.toIntOrNull() == 403) -> IncorrectPasswordException()
            else -> {
                // The original throwable is kept as the cause and also logged to the watchdog. The
                // wrapper is then returned, not thrown.
                val exception = UnknownChangePasswordException(ErrorCodes.CHANGE_PASSWORD_UNKNOWN, null, e)
                watchdog.error("unknown change password error", e)
                exception
            }
        }
    }
}
