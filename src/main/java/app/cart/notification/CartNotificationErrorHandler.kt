/*
 * Multi-purpose function object whose behavior is chosen by the action code fixed at construction.
 * Codes 0 and every code above 2 log the argument to the watchdog as a Throwable, each with its
 * own message. Code 1 expects a CartTimerEvent and returns a value built from the rx dispatcher
 * context and a cart-fetch coroutine bound to this controller. Code 2 expects an Optional holding
 * the expiry trigger time and dispatches a bundle event and then a GA event. Every argument is
 * cast, so a value of the wrong type throws ClassCastException.
 */
package app.cart.notification

import cart.CartTimerEvent
import app.customer.sync.GaEvent
import app.image3.Optional
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class CartNotificationErrorHandler(private val controller: CartNotificationController, private val action: Int) : Function1<Any?, Any> {

    override fun invoke(p: Any?): Any {
        when (action) {
            0 -> {
                // The argument must be a Throwable; the handler returns Unit after logging.
                controller.watchdog.error("error showing cart notification", p as Throwable)
                return Unit
            }
            1 -> {
                // The cast only checks the event's type; its contents are not used.
                p as CartTimerEvent
                // The returned value comes straight from this call with the rx context and the
                // fetch coroutine, which loads the cart when it is invoked.
                return com.bumptech.glide.d_2.q(controller.dispatchers.rxContext, CartEventFetchCoroutine(controller))
            }
            2 -> {
                val optional = p as Optional
                val analytics = controller.analytics
                // An empty Optional gives a null trigger time, which selects the fallback label
                // below.
                val triggerTime = optional.value as CartExpirationTriggerTime?
                val bundleEvent = GtmBundleEvent("notification_push_cartExpiryShow|notification|push|Event - Push Notifications - Local", "app.screen.pncartexpiry", null)
                // The bundle event is dispatched before the GA event.
                analytics.trackingBus.dispatch(bundleEvent)
                val screenName = ScreenNames.CART_EXPIRE_NOTIFICATION
                val element = EventElement.PUSH_NOTIFICATION
                // Unlike the popup click handler, a null trigger time here maps to "cart_expiry"
                // rather than null. For example, FIVE_MINUTES gives "cart_pre_expiry_5min".
                val trigger = if (triggerTime != null) {
                    when (triggerTime) {
                        CartExpirationTriggerTime.ONE_MINUTE -> "cart_pre_expiry_1min"
                        CartExpirationTriggerTime.FIVE_MINUTES -> "cart_pre_expiry_5min"
                    }
                } else {
                    "cart_expiry"
                }
                analytics.trackingBus.dispatch(GaEvent(screenName, element, trigger))
                return Unit
            }
            else -> {
                // Catch-all for every code other than 0, 1 and 2.
                controller.watchdog.error("failed to track offsite expiry cart notification view", p as Throwable)
                return Unit
            }
        }
    }
}
