/*
 * Sends the sign-in again with the terms accepted, but only once the view reports the terms box
 * ticked. continueToHome chooses the accept call by authentication type, using the Facebook or
 * Google access token or the e-mail credentials stored by setLoginCredentials. It hands the result
 * to the inherited onAuthSuccess and onAuthError. An unknown type is logged and fails with the
 * unknown-error text.
 */
package de.fenrorel.lounge.registration.ui.tnc

import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.entity.data.CustomerResponse
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.ui.AbstractAuthenticationPresenter
import de.fenrorel.lounge.registration.ui.FacebookAuthManager
import de.fenrorel.lounge.registration.ui.GoogleAuthManager
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Single

import javax.inject.Inject

/**
 * The terms step of a sign-in that the shop answered with "terms to accept": once the box is
 * ticked, the same sign-in is sent again with the terms accepted.
 */
class TncPresenter : AbstractAuthenticationPresenter<TncView>() {

    @Inject lateinit var facebookAuthManager: FacebookAuthManager
    @Inject lateinit var googleAuthManager: GoogleAuthManager

    /**
     * Null until setLoginCredentials is called; the e-mail accept call then sends empty strings
     * instead.
     */
    private var email: String? = null
    private var password: String? = null

    /** The e-mail sign-in's credentials, kept for "email" as the authentication type. */
    fun setLoginCredentials(email: String, password: String?) {
        this.email = email
        this.password = password
    }

    fun continueToHome(authenticationType: String) {
        // Without the ticked box nothing is sent and progress is not enabled.
        if (!view.isTncSelected) {
            view.showError(resourceProvider.getString(R.string.on_boarding_error_tnc))
            return
        }
        view.enableProgress(true)
        val acceptTncSingle: Single<out AuthenticationCredentials> = when (authenticationType) {
            "facebook" -> accountDataSource.acceptTncWithFacebook(facebookAuthManager.getAccessToken())
            "google" -> accountDataSource.acceptTncWithGoogle(googleAuthManager.getAccessToken())
            "email" -> accountDataSource.acceptTncWithEmail(email.orEmpty(), password.orEmpty())
            else -> {
                ErrorLogger.logError(Throwable("Invalid authentication type: $authenticationType"))
                Single.error(Throwable(resourceProvider.getString(R.string.error_unknown)))
            }
        }
        // The cast turns the Single<out AuthenticationCredentials> into the
        // Single<AuthenticationCredentials> that subscribe takes.
        subscribe(acceptTncSingle.map { it as AuthenticationCredentials }, ::onAuthSuccess, ::onAuthError)
    }

    override fun trackSuccessfulAuthentication(credentials: AuthenticationCredentials, response: CustomerResponse?) {
        super.trackSuccessfulAuthentication(credentials, response)
        // A null response or a null flag counts as no registration.
        if (response?.registrationOccurred == true) view.onRegistrationSuccess()
    }
}
