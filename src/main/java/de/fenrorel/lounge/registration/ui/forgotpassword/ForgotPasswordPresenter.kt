/*
 * Requests a password-reset email. The address is checked locally first, and only a valid one
 * disables the keyboard, shows progress and calls forgotPassword. Both the success path and the
 * error path then hide progress.
 */
package de.fenrorel.lounge.registration.ui.forgotpassword

import de.fenrorel.lounge.registration.AccountDataSource
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.ui.util.FormUtil
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError

class ForgotPasswordPresenter(private val accountDataSource: AccountDataSource) : Presenter<ForgotPasswordView>() {

    fun requestNewPassword(email: String) {
        // An invalid address returns early, so no request is sent and progress is never shown.
        if (!FormUtil.isValidEmail(email)) {
            view.showEmailError(resourceProvider.getString(R.string.on_boarding_error_email))
            return
        }

        view.enableKeyboard(false)
        view.enableProgress(true)

        subscribe(accountDataSource.forgotPassword(email), {
            view.showSuccess(resourceProvider.getString(R.string.on_boarding_forgot_password_email_sent_success))
            view.enableProgress(false)
        }, {
            onError(it)
            view.enableProgress(false)
        })
    }

    override fun loginRequired() = false
}
