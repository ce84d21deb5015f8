/*
 * Holds the services shared by the cart notification handlers: cart service, tracking, text
 * resources, cart loader, dispatchers and watchdog. It also holds mutable state such as the last
 * cart event. The android constructor parameter is accepted but not stored.
 */
package app.cart.notification

import app.cart.CartLoader
import app.cart3.CartManager
import app.resources2.ResourceText
import dispatchers.DispatcherProvider
import app.tracking.TrackingEvents
import com.google.android.gms.measurement.internal.E_2
import de.fenrorel.lounge.cart.domain.model.CartEvent
import de.fenrorel.lounge.tracing.watchdog.Watchdog

class CartNotificationController(
    val cartService: CartManager,
    val analytics: TrackingEvents,
    val resourceProvider: ResourceText,
    val dataSource: CartLoader,
    val dispatchers: DispatcherProvider,
    android: E_2,
    val watchdog: Watchdog
) {
    /**
     * Starts as null, meaning no cart event has been recorded yet.
     */
    var lastCartEvent: CartEvent? = null
    val actionQueue = ji.a_2(0)
    val sessionStore = Ei.b_2<Unit>()
}
