/*
 * Confirms an email address from a confirmation hash. start shows progress and passes
 * confirmEmail's result to the inherited success and error handlers, and domain errors are turned
 * into one of two messages.
 */
package de.fenrorel.lounge.registration.ui.doi

import de.fenrorel.lounge.domain.auth.AuthDomainException
import de.fenrorel.lounge.domain.auth.AuthDomainException.AuthErrorType.DOI_HASH_NOT_FOUND
import de.fenrorel.lounge.registration.R
import de.fenrorel.lounge.registration.ui.AbstractAuthenticationPresenter

class DoiConfirmationPresenter : AbstractAuthenticationPresenter<DoiView>() {

    fun start(confirmationHash: String) {
        view.enableProgress(true)
        subscribe(accountDataSource.confirmEmail(confirmationHash), this::onAuthSuccess, this::onAuthError)
    }

    override fun handleDomainException(domainException: AuthDomainException) {
        // Only a missing hash gets its own message; every other domain error type shows the
        // general one.
        if (domainException.type == DOI_HASH_NOT_FOUND) {
            view.showError(resourceProvider.getString(R.string.on_boarding_error_doi_not_found))
        } else {
            view.showError(resourceProvider.getString(R.string.on_boarding_error_doi_general))
        }
    }
}
