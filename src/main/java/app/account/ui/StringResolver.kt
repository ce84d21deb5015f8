/*
 * Turns optional string resource ids into the three change-email form error texts. Each null id
 * leaves its error null.
 */
package app.account.ui

import app.account.ChangeEmailFormErrors
import app.resources2.ResourceText

class StringResolver(val resourceProvider: ResourceText) {

    fun resolveTexts(
        integer: Int? = null,
        number: Int? = null,
        number1: Int? = null
    ): ChangeEmailFormErrors {
        val emailError = integer?.let { resourceProvider.getString(it) }
        val passwordError = number?.let { resourceProvider.getString(it) }
        val passwordConfirmError = number1?.let { resourceProvider.getString(it) }
        // Positions match the parameters: email, then password, then password confirmation.
        return ChangeEmailFormErrors(emailError, passwordError, passwordConfirmError)
    }
}
