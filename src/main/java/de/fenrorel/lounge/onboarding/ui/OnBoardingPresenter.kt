/*
 * Presenter for the onboarding screen. It mostly forwards user actions to the view, toggles
 * progress around a subscription on attach, and extracts a DOI confirmation hash from incoming
 * link data.
 */
package de.fenrorel.lounge.onboarding.ui

import android.net.Uri

import de.fenrorel.lounge.config.FeatureToggleService
import de.fenrorel.lounge.registration.ui.AbstractAuthenticationPresenter
import de.fenrorel.lounge.util.ErrorLogger

import io.reactivex.Completable

import javax.inject.Inject

class OnBoardingPresenter : AbstractAuthenticationPresenter<OnBoardingView>() {

    @Inject
    lateinit var featureToggleService: FeatureToggleService

    private var redirectLink: Uri? = null

    /**
     * This reports that the screen does not require an existing login.
     */
    override fun loginRequired(): Boolean = false

    override fun attachView(view: OnBoardingView) {
        super.attachView(view)
        // Progress is shown right away. The subscription below hides it again on completion, and
        // since the Completable is already complete, that happens as soon as it is subscribed.
        view.enableProgress(true)

        subscribe(
                Completable.complete(),
                { view.enableProgress(false) },
                {
                    // On error the failure is logged and progress is still hidden, so the
                    // indicator never stays visible.
                    ErrorLogger.logError(it)
                    view.enableProgress(false)
                }
        )
    }

    fun handleDoiConfirmationIfPresent(data: Uri?) {
        // Null data does nothing. Otherwise the last path segment of the link is used as the
        // confirmation hash.
        data?.let { view.showDoiConfirmationView(it.lastPathSegment) }
    }

    fun showLoginPage(redirectLink: Uri?) = view.showLoginPage(redirectLink)

    fun showRegistrationPage(redirectLink: Uri?) = view.showRegistrationPage(redirectLink)

    fun setRedirectLink(redirectLink: Uri?) {
        this.redirectLink = redirectLink
    }
}
