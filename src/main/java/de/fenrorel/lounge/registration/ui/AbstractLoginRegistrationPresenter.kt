/*
 * Drives Facebook and Google sign-in for login and registration views, on top of the shared
 * authentication presenter. onStart prepares both providers and hands the Facebook permissions and
 * callback to the view. Results return either through SocialAuthCallback (Facebook) or
 * handleGoogleSignInResult (Google), and each then starts a backend login. On success, Facebook
 * sessions are logged out and email credentials may be stored through Smart Lock. Domain errors
 * are mapped to view calls such as the TnC screen.
 */
package de.fenrorel.lounge.registration.ui

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.config.RemoteToggle
import de.fenrorel.lounge.core.auth.FingerprintHelper
import de.fenrorel.lounge.domain.auth.AuthDomainException
import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.entity.data.EmailLoginCredentials
import de.fenrorel.lounge.entity.data.EmailRegistrationCredentials
import de.fenrorel.lounge.entity.data.FacebookLoginCredentials
import de.fenrorel.lounge.registration.R
import javax.inject.Inject

abstract class AbstractLoginRegistrationPresenter<T : LoginRegistrationView> : AbstractAuthenticationPresenter<T>(), SocialAuthCallback {

    @Inject internal lateinit var fingerprintHelper: FingerprintHelper
    @Inject internal lateinit var featureToggleService: FeatureToggleService

    /**
     * Not injected, so it must be assigned before attachView, which registers this presenter as
     * its callback.
     */
    lateinit var facebookAuthManager: FacebookAuthManager
    @Inject
    lateinit var googleAuthManager: GoogleAuthManager


    override fun attachView(view: T) {
        super.attachView(view)
        facebookAuthManager.setSocialAuthCallback(this)
    }

    override fun detachView() {
        // Clears the callback before the view is detached, so a late Facebook result cannot reach
        // a detached view.
        facebookAuthManager.setSocialAuthCallback(null)
        super.detachView()
    }

    override fun onAuthSuccess(credentials: AuthenticationCredentials) {
        super.onAuthSuccess(credentials)
        // Each branch runs after the parent's success handling. The Facebook SDK session is
        // closed, and email credentials from login or registration go to Smart Lock.
        when (credentials) {
            is FacebookLoginCredentials -> { facebookAuthManager.logout() }
            is EmailRegistrationCredentials -> { saveCredentials(credentials.email, credentials.password) }
            is EmailLoginCredentials -> { saveCredentials(credentials.email, credentials.password) }
            else -> {}
        }
    }

    override fun onSocialAuthSuccess(token: String) {
        // The Facebook token only starts the backend login here. The progress indicator shows
        // until that login finishes.
        view.enableProgress(true)
        loginWithFacebook(token)
    }

    override fun onSocialAuthError(error: String) {
        watchdog.sendError("Facebook SDK login error", mapOf("failureMsg" to error))
        view.showError(error)
    }

    private fun saveCredentials(email: String, password: String) {
        // Smart Lock saving is gated by a remote toggle. When it is off, the credentials are not
        // stored.
        if (featureToggleService.getToggleValue(RemoteToggle.SmartLockEnabled)) {
            val credential = Credential.Builder(email).setPassword(password).build()
            initialiseSmartLockSave(credential)
        }
    }

    private fun initialiseSmartLockSave(credential: Credential) {
        view.initialiseSmartLockSave(credential)
    }

    override fun handleDomainException(domainException: AuthDomainException) {
        // Unauthorized errors show a fixed message. TnC errors open the terms screen with the
        // failed credentials, so the login can resume there. Any other type falls through to the
        // parent handler.
        when (domainException.type) {
            AuthDomainException.AuthErrorType.UNAUTHORIZED -> view.showAuthenticationError(
                resourceProvider.getString(R.string.on_boarding_error_invalid_login_credentials))
            AuthDomainException.AuthErrorType.TNC -> view.showTAndCView(domainException.credentials)
            AuthDomainException.AuthErrorType.FACEBOOK_MISSING_EMAIL -> view.showFacebookEmailMissingError()
            else -> super.handleDomainException(domainException)
        }
    }

    fun onStart() {
        // Called from the fragment's onStart. It must run before the user taps a login button,
        // because it supplies the Facebook permissions the fragment needs.
        setupFacebookAuth()
        setupGoogleAuth()
    }

    private fun setupFacebookAuth() {
        // The manager is initialised first. Its permissions depend on the app domain id taken from
        // the preferences.
        facebookAuthManager.initialize()
        view.initialiseFaceBookLogin(facebookAuthManager.getPermissions(appPreferences.appDomainId),
                facebookAuthManager.facebookCallback)
    }

    private fun setupGoogleAuth() {
        googleAuthManager.initialiseGoogleLogin()
    }

    fun doGoogleLogin() {
        view.showGoogleSignInView(googleAuthManager.googleApiClient)
    }

    fun handleGoogleSignInResult(result: GoogleSignInResult) {
        if (result.isSuccess) {
            view.enableProgress(true)
            // The server auth code is what the backend login receives. Both the account and the
            // code are asserted non-null on success.
            loginWithGoogle(result.signInAccount!!.serverAuthCode!!)
        } else {
            // Failures are reported with the status code and message, and the user sees a generic
            // Google-login error.
            watchdog.sendError("Google Auth Error",
                    mapOf(
                            "failureCode" to result.status.statusCode.toString(),
                            "failureMsg" to result.status.statusMessage.toString()))
            view.showAuthenticationError(resourceProvider.getString(R.string.on_boarding_error_google_login))
        }
    }
}
