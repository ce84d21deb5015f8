package notification.permission

import app.cart.notification.CartNotificationPresenter
import de.fenrorel.lounge.settings.ui.PrinoTraFragment

/**
 * Error callbacks of presenter subscriptions, by kind. Kind 5: the shop change failed; the shop-selection screen's
 * progress is hidden and the error logged.
 */
class PresenterErrorHandler(val kind: Int, val presenter: Any?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        when (kind) {
            5 -> {
                val shopPresenter = presenter as CartNotificationPresenter
                (shopPresenter.requireView() as PrinoTraFragment).setProgressVisible(false)
                shopPresenter.logError(throwable)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
