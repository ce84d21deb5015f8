package app.cart.notification

import android.content.Context
import app.cart3.CartManager
import dispatchers.DispatcherProvider
import de.fenrorel.lounge.authentication.data.AuthenticationDataSource
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import kj.E_2
import kj.c0
import nj.g0_2
import nj.p0_2

class CartNotificationManager(
    val context: Context,
    val cartService: CartManager,
    val authenticationDataSource: AuthenticationDataSource,
    dispatchers: DispatcherProvider,
    val serviceLifecycle: CartNotificationServiceState,
    val watchdog: Watchdog
) {
    var state: oi.i_2? = null
    /**
     * This starts at DataAdapter.NULL, so the combined stream has a status value before any is
     * published.
     */
    val statusFlow: p0_2<DataAdapter> = g0_2.c(DataAdapter.NULL)

    init {
        // This must stay below statusFlow, because initializers run in declaration order and the
        // launched coroutine reads statusFlow.
        E_2.z(c0.a, dispatchers.launchContext, null, CartNotificationStreamCoroutine(this), 2)
    }
}
