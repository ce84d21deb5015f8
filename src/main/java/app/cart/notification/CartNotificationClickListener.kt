/*
 * Handles both buttons of the cart-expiry popup, choosing the branch from the action code fixed at
 * construction. Both branches first send a tracker string and a GA event whose trigger label comes
 * from the presenter's expiration trigger time. Action 0 then builds a cold Rx Single that reads
 * an experiment flag, passes it to a cart event handler and reports the outcome through presenter
 * callbacks, and gives it to presenter.subscribeSingle. Any other action opens the cart screen and
 * then finishes the popup activity.
 */
package app.cart.notification

import android.view.View
import app.cart3.CartEventHandler
import app.cart3.CartRepository
import app.cart3.CartDetails
import app.cart3.fetchCart
import cart.CartExperiments
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import app.customer.sync.GaEvent
import dispatchers.DispatcherProvider
import app.tracking.events.WelneLinTracker
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class CartNotificationClickListener(private val activity: CartNotificationActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only 0 is matched explicitly; every other code, not just 1, takes the go-to-cart branch.
        when (action) {
            0 -> {
                val presenter = activity.presenter
                val triggerTime = presenter.expirationTriggerTime
                // The presenter's tracker must be a WelneLinTracker, or this cast throws
                // ClassCastException before any event is sent.
                val tracker = presenter.analyticsTracker as WelneLinTracker
                tracker.trackCartExpiring("popup_expiringCart_prolong|cart|expire|Event - Cart - Expire")
                val screenName = ScreenNames.CART_EXPIRE_NOTIFICATION
                val element = EventElement.POPUP_CART_POSTPONE
                // The label depends on the trigger stage: ONE_MINUTE gives "cart_pre_expiry_1min",
                // FIVE_MINUTES gives "cart_pre_expiry_5min", and an unset trigger time sends null.
                val trigger = if (triggerTime != null) {
                    when (triggerTime) {
                        CartExpirationTriggerTime.ONE_MINUTE -> "cart_pre_expiry_1min"
                        CartExpirationTriggerTime.FIVE_MINUTES -> "cart_pre_expiry_5min"
                    }
                } else {
                    null
                }
                val contentType = ContentType.EXTEND
                tracker.trackingBus.dispatch(GaEvent(screenName, element, trigger, contentType))
                val cartRepository = presenter.cartRepository as CartRepository
                // The dispatcher provider is taken from the repository's consent property; if that
                // value is not a DispatcherProvider, the cast throws ClassCastException.
                val dispatchers = cartRepository.consent as DispatcherProvider
                // The experiment flag is read on the rx dispatcher context; the cart event handler
                // then extends the reservation, and the two presenter callbacks report success
                // (banner) or failure.
                val renewal = rxSingle(dispatchers.rxContext) {
                    (cartRepository.fetchCart() as CartExperiments).isKeepArticlesInCartM1Enabled
                }
                // The cart event handler, built with code 3, turns the flag into the next Single.
                // The unchecked cast is not verified at this point, so a wrong element type only
                // fails later, when a callback uses the value.
                @Suppress("UNCHECKED_CAST")
                val withCartEvent = renewal.flatMap { CartEventHandler(cartRepository, 3)(it) as Single<CartDetails> }
                // Callback code 3 sees the successful value. Code 4, attached after it, sees any
                // error from the handler chain or from the flag lookup.
                val withFirstCallback = withCartEvent.doOnSuccess { CartNotificationCallback(presenter, 3)(it) }
                val withSecondCallback = withFirstCallback.doOnError { CartNotificationCallback(presenter, 4)(it) }
                // Nothing in the chain runs until this call subscribes. Callback code 0 is passed
                // separately from the two side-effect callbacks.
                presenter.subscribeSingle(withSecondCallback, CartNotificationCallback(presenter, 0))
            }
            else -> {
                val presenter = activity.presenter
                val triggerTime = presenter.expirationTriggerTime
                val tracker = presenter.analyticsTracker as WelneLinTracker
                tracker.trackCartExpiring("popup_expiringCart_goToCart|cart|expire|Event - Cart - Expire")
                val screenName = ScreenNames.CART_EXPIRE_NOTIFICATION
                // The element is the same POPUP_CART_POSTPONE value as in the extend branch; only
                // the tracker string and the content type tell the two buttons apart.
                val element = EventElement.POPUP_CART_POSTPONE
                val trigger = if (triggerTime != null) {
                    when (triggerTime) {
                        CartExpirationTriggerTime.ONE_MINUTE -> "cart_pre_expiry_1min"
                        CartExpirationTriggerTime.FIVE_MINUTES -> "cart_pre_expiry_5min"
                    }
                } else {
                    null
                }
                val contentType = ContentType.GO_TO_CART
                tracker.trackingBus.dispatch(GaEvent(screenName, element, trigger, contentType))
                // The presenter's view must be this activity type; it supplies both the cart
                // helper and the context for opening the cart.
                val cartActivity = presenter.view as CartNotificationActivity
                cartActivity.cartHelper.openCartActivity(cartActivity)
                // Finishing after opening the cart closes the popup, so back navigation does not
                // return to it.
                cartActivity.finish()
            }
        }
    }
}
