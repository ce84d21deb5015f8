/*
 * Carries an error code, an optional message and a cause as an unchecked exception, and gives the
 * UI a display text through resolveMessage.
 */
package de.fenrorel.lounge.diagnostics

import de.fenrorel.lounge.R
import errors.HasLocalizedMessage
import app.account.ui.StringResolver

/**
 * Holding business error information for error handling in the UI.
 */
open class BusinessOperationException(
    val code: ErrorCodes,
    val errorMessage: String?,
    override val cause: Throwable?
) : RuntimeException(errorMessage, cause), HasLocalizedMessage {
    /**
     * Falls back to the common error string resource only when errorMessage is null; an empty
     * message is returned unchanged.
     */
    override fun resolveMessage(resolver: StringResolver): String =
        errorMessage ?: resolver.resourceProvider.getString(R.string.common_error_common_msg)
}
