package app.cart.addtocart

import app.cart4.SizeConflictChecker
import kotlinx.coroutines.withContext

/**
 * Suspend block that runs the size conflict check for the item onboarding key
 * of the presenter's params on the repository's dispatcher.
 */
class LoadParamsSuspend(val presenter: AddToCartPresenter) {

    suspend operator fun invoke(): Any? {
        val fitInfoRepository = presenter.fitInfoRepository
        // Throws IllegalArgumentException when the params carry no item onboarding key, before any
        // dispatcher switch.
        val itemOnboardingKey = requireNotNull(presenter.params.itemOnboardingKey)
        // The check runs on the repository's own dispatcher, not the caller's.
        return withContext(fitInfoRepository.dispatcherProvider.dispatcher) {
            SizeConflictChecker(fitInfoRepository, itemOnboardingKey)()
        }
    }
}
