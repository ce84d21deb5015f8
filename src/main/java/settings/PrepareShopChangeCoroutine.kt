package settings

import app.cart.notification.CartNotificationPresenter
import kotlinx.coroutines.CoroutineScope
import session.SessionCleaner

/** The shop-selection screen's step before the change: the current shop's session stores are cleared. */
class PrepareShopChangeCoroutine(val presenter: CartNotificationPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (presenter.sessionCleaner as SessionCleaner).clearSession()
    }
}
