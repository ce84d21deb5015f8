/*
 * Shared base for authentication presenters. Subclasses start a Facebook or Google login, and the
 * result flows into onAuthSuccess or onAuthError. On success it records the login network and
 * registers the push token, then loads the customer profile, tracks and navigates, even when the
 * profile load fails. Errors switch progress off, then show the confirm-password view or a domain
 * message, or fall through to the generic onError handler. It also opens the terms, privacy and
 * credit-check pages from runtime config.
 */
package de.fenrorel.lounge.registration.ui

import de.fenrorel.lounge.core.auth.AuthenticationDataSource
import de.fenrorel.lounge.core.auth.CustomerProfileProvider
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.domain.auth.AuthDomainException
import de.fenrorel.lounge.domain.config.AppRuntimeConfig
import de.fenrorel.lounge.entity.data.AuthenticationCredentials
import de.fenrorel.lounge.entity.data.CustomerResponse
import de.fenrorel.lounge.registration.AccountDataSource
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.tracking.AuthenticationTracker
import de.fenrorel.lounge.tracking.AppStartTracker
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError
import de.fenrorel.lounge.util.ErrorLogger
import javax.inject.Inject

abstract class AbstractAuthenticationPresenter<T : AuthView> : Presenter<T>() {

    @Inject
    internal lateinit var accountDataSource: AccountDataSource

    @Inject
    internal lateinit var authDataSource: AuthenticationDataSource

    @Inject
    lateinit var tracker: AuthenticationTracker

    @Inject
    internal lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var appRuntimeConfig: AppRuntimeConfig

    @Inject
    internal lateinit var customerProfileProvider: CustomerProfileProvider

    @Inject
    internal lateinit var appStartTracker: AppStartTracker

    @Inject
    lateinit var authNetworkConverter: AuthCredentialsToAuthNetworkConverter

    /**
     * True only when the credit-check link string resource is non-blank and the runtime config has
     * a non-empty credit-check URL.
     */
    fun isCreditRatingPageAvailable(): Boolean =
        resourceProvider.getString(R.string.on_boarding_tnc_link_creditcheck).isNotBlank() && !appRuntimeConfig.creditCheckWebUrl.isNullOrEmpty()

    protected fun loginWithFacebook(accessToken: String) {
        subscribe(accountDataSource.loginWithFacebook(accessToken), ::onAuthSuccess, ::onAuthError)
    }

    protected fun loginWithGoogle(authCode: String) {
        subscribe(accountDataSource.loginWithGoogle(authCode), ::onAuthSuccess, ::onAuthError)
    }

    open fun onAuthSuccess(credentials: AuthenticationCredentials) {
        tracker.setUserLoginNetwork(authNetworkConverter.convert(credentials))
        authDataSource.registerPushToken()
        // Both branches navigate. A profile load failure is logged and tracked with a null
        // response, but it is never shown to the user.
        subscribe(customerProfileProvider.customer, { it: CustomerResponse ->
            trackSuccessfulAuthentication(credentials, it)
            view.navigateAfterAuthSuccess()
        }, { it: Throwable ->
            ErrorLogger.logError(IllegalStateException("User logged in successfully, but couldn't load customer profile", it))
            trackSuccessfulAuthentication(credentials, null)
            view.navigateAfterAuthSuccess()
        })
    }

    /**
     * Subclasses override this to add tracking; the base only records the app start event and
     * ignores both arguments.
     */
    open fun trackSuccessfulAuthentication(credentials: AuthenticationCredentials, response: CustomerResponse?) {
        appStartTracker.trackAppStartEvent()
    }

    /**
     * Progress is turned off first, so every error path leaves the view idle. AuthDomainException
     * goes to handleDomainException, and anything else goes to the generic onError.
     */
    fun onAuthError(throwable: Throwable) {
        view.enableProgress(false)

        if (throwable is AuthDomainException) {
            handleDomainException(throwable)
        } else {
            onError(throwable)
        }
    }

    /**
     * CONFIRM_PASSWORD opens the confirm-password view with the exception's credentials passed
     * through authNetworkConverter. Any other type shows the exception's message, or the
     * unknown-error string when that message is null.
     */
    protected open fun handleDomainException(domainException: AuthDomainException) {
        when (domainException.type) {
            AuthDomainException.AuthErrorType.CONFIRM_PASSWORD -> {
                view.showConfirmPwdView(authNetworkConverter.convert(domainException.credentials))
            }
            else -> {
                view.showError(domainException.userMessage ?: resourceProvider.getString(R.string.error_unknown))
            }
        }
    }

    override fun loginRequired(): Boolean = false

    fun showTnc() {
        view.showWebPage(appRuntimeConfig.termsAndConditionsWebUrl)
    }

    fun showPrivacy() {
        view.showWebPage(appRuntimeConfig.privacyPolicyWebUrl)
    }

    fun showCreditCheck() {
        view.showWebPage(appRuntimeConfig.creditCheckWebUrl)
    }
}
