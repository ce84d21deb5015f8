package app.cart.notification

import android.view.View
import app.cart3.CartCallbackAdapter
import app.cart3.CartContinuation
import app.cart3.CartEventHandler
import app.cart3.CartRepository
import app.cart3.TaskAdapter
import app.customer.sync.GaEvent
import dispatchers.DispatcherProvider
import app.tracking.events.WelneLinTracker
import app.ui.base.BasePresenter
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import java.util.concurrent.TimeUnit

/**
 * Action 0 renews the cart reservation. Any other value opens the cart and closes this popup.
 */
class CartNotificationClickListener(private val activity: CartNotificationActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val presenter = activity.presenter()
                // A null trigger time sends the GA event with a null trigger label.
                val triggerTime = presenter.triggerTime as CartExpirationTriggerTime?
                val tracker = presenter.tracker as WelneLinTracker
                tracker.trackCartExpiring("popup_expiringCart_prolong|cart|expire|Event - Cart - Expire")
                // Both branches report the same screen and element. Only the label and the content
                // type differ.
                val screenName = ScreenNames.CART_EXPIRE_NOTIFICATION
                val element = EventElement.POPUP_CART_POSTPONE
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
                val dispatchers = cartRepository.dispatchers as DispatcherProvider
                // The cart continuation is wrapped to run on the rx dispatcher context. The cart
                // event handler and two presenter callbacks are then attached to it in this order.
                val renewal = com.bumptech.glide.d_2.q(dispatchers.rxContext, CartContinuation(cartRepository, null))
                val withCartEvent = ui.i_2(renewal, CartCallbackAdapter(10, CartEventHandler(cartRepository, 3)), 0)
                val withFirstCallback = ui.g_2(withCartEvent, TaskAdapter(28, CartNotificationCallback(presenter, 3)), 1)
                val withSecondCallback = ui.g_2(withFirstCallback, TaskAdapter(25, CartNotificationCallback(presenter, 4)), 0)
                val unit = TimeUnit.SECONDS
                val scheduler = Di.f_2.b
                mi.a_2.a("unit is null", unit)
                mi.a_2.a("scheduler is null", scheduler)
                // The whole chain is subscribed through the presenter, with callback 0 as the
                // final observer.
                BasePresenter.subscribeWithLogging(presenter, pi.p_2(withSecondCallback, scheduler), CartNotificationCallback(presenter, 0))
            }
            else -> {
                val presenter = activity.presenter()
                val triggerTime = presenter.triggerTime as CartExpirationTriggerTime?
                val tracker = presenter.tracker as WelneLinTracker
                tracker.trackCartExpiring("popup_expiringCart_goToCart|cart|expire|Event - Cart - Expire")
                val screenName = ScreenNames.CART_EXPIRE_NOTIFICATION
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
                // The presenter's view is this notification activity. It finishes after opening
                // the cart, so the popup is removed from the back stack.
                val cartActivity = presenter.view() as CartNotificationActivity
                cartActivity.cartNavigator.openCartActivity(cartActivity)
                cartActivity.finish()
            }
        }
    }
}
