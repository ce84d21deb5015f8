/*
 * An unchecked sign-on error that carries an error code and an optional sub-code. Its localized
 * message is the generic sign-on error text followed by the formatted code in parentheses.
 */
package de.fenrorel.lounge.sso.exception

import de.fenrorel.lounge.R
import de.fenrorel.lounge.diagnostics.ErrorCodes
import errors.HasLocalizedMessage
import app.account.ui.StringResolver

open class SignOnException(
    message: String?,
    cause: Throwable?,
    val code: ErrorCodes,
    open val subCode: Int?
) : RuntimeException(message, cause), HasLocalizedMessage {

    final override fun resolveMessage(resolver: StringResolver): String {
        return resolver.resourceProvider.getString(R.string.error_sign_on) + " (" + formatCode() + ")"
    }

    fun formatCode(): String {
        // A sub-code is shifted by the SSO_OAUTH_CODE_OFFSET code. For example, with an offset of
        // 5000 and a subCode of 3 the suffix is " - #5003". With no sub-code the suffix is empty.
        val optionalSuffix = subCode?.let { suffix ->
            val offsetCode = ErrorCodes.SSO_OAUTH_CODE_OFFSET.code + suffix
            " - #$offsetCode"
        } ?: ""

        return code.toString() + optionalSuffix
    }
}
