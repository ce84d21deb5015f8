package de.fenrorel.lounge.registration.ui.forgotpassword

import de.fenrorel.lounge.ui.base.BaseView

/**
 * Callbacks the forgot-password presenter drives: keyboard state, field error and success message.
 */
interface ForgotPasswordView : BaseView {
    fun enableKeyboard(enabled: Boolean)
    fun showEmailError(error: String?)
    fun showSuccess(message: String)
}
