package app.cart.notification

import android.content.Context
import android.content.Intent
import app.cart3.CartManager
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CartNotificationManager(
    val context: Context,
    val cartService: CartManager,
    val authenticationDataSource: AuthenticationDataSource,
    dispatchers: DispatcherProvider,
    val serviceLifecycle: CartNotificationServiceState,
    val watchdog: Watchdog
) {
    var state: Disposable? = null
    /**
     * This starts at null, so the combined stream has a status value before any is published.
     */
    val statusFlow: MutableStateFlow<CartNotificationAction?> = MutableStateFlow(null)

    /** Opens the reservation-expiry popup for the stage the cart timer reached (the context is the application's). */
    fun showCartNotificationDialog(event: CartEvent) {
        context.startActivity(CartNotificationActivity.newIntent(context, event).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    init {
        // This must stay below statusFlow, because initializers run in declaration order and the
        // launched coroutine reads statusFlow.
        GlobalScope.launch(dispatchers.launchContext) { CartNotificationStreamCoroutine(this@CartNotificationManager)(this) }
    }
}
