/*
 * Checks the password locally, then sends it to the account data source together with the access
 * token of the chosen provider. The result goes through the base class's subscribe to
 * onAuthSuccess or onAuthError. Domain errors of type UNAUTHORIZED show a snackbar, TNC errors
 * open the terms screen, and all other errors go to the base handling.
 */
package de.fenrorel.lounge.registration.ui.confirmpwd

import de.fenrorel.lounge.domain.auth.AuthDomainException
import de.fenrorel.lounge.domain.auth.AuthDomainException.AuthErrorType.TNC
import de.fenrorel.lounge.domain.auth.AuthDomainException.AuthErrorType.UNAUTHORIZED
import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.entity.data.FacebookLoginCredentials
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.ui.AbstractAuthenticationPresenter
import de.fenrorel.lounge.registration.ui.FacebookAuthManager
import de.fenrorel.lounge.registration.ui.GoogleAuthManager
import de.fenrorel.lounge.registration.ui.util.FormUtil
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Single

import javax.inject.Inject

class ConfirmPasswordPresenter : AbstractAuthenticationPresenter<ConfirmPasswordView>() {

    @Inject lateinit var facebookAuthManager: FacebookAuthManager
    @Inject lateinit var googleAuthManager: GoogleAuthManager

    override fun handleDomainException(domainException: AuthDomainException) {
        when (domainException.type) {
            // Wrong credentials show a general message rather than an error on the field.
            UNAUTHORIZED -> {
                view.showAuthenticationError(resourceProvider.getString(
                    R.string.on_boarding_error_invalid_login_credentials))
            }
            TNC -> {
                // A TNC error opens the terms screen instead of showing a message.
                view.showTAndCView()
            }
            else -> {
                super.handleDomainException(domainException)
            }
        }
    }

    override fun onAuthSuccess(credentials: AuthenticationCredentials) {
        super.onAuthSuccess(credentials)
        // Runs the base success handling first; the Facebook session is ended only for Facebook
        // credentials.
        if (credentials is FacebookLoginCredentials) facebookAuthManager.logout()
    }

    fun continueToLounge(authenticationType: String, password: String, tncConfirmed: Boolean) {

        // An invalid password returns before progress is turned on, so no request is made.
        if (!FormUtil.isValidPassword(password)) {
            view.showPasswordError(
                resourceProvider.getString(R.string.on_boarding_error_pwd))

            return
        }

        view.enableProgress(true)

        // The match is exact: for example, "Google" falls to the else branch. That branch logs the
        // value and yields a failing Single, which still reaches onAuthError.
        val confirmPasswordSingle = when (authenticationType) {

            "facebook" -> {
                val accessToken = facebookAuthManager.getAccessToken()
                accountDataSource.confirmPasswordWithFacebook(password, accessToken, tncConfirmed)
            }
            "google" -> {
                val accessToken = googleAuthManager.getAccessToken()
                accountDataSource.confirmPasswordWithGoogle(password, accessToken, tncConfirmed)
            }
            else -> {
                ErrorLogger.logError(Throwable("Invalid authentication type: $authenticationType"))
                Single.error(Throwable(resourceProvider.getString(R.string.error_unknown)))
            }
        }

        subscribe(confirmPasswordSingle, ::onAuthSuccess, ::onAuthError)
    }
}
