/*
 * Handles one presenter callback, chosen by kind. Kind 0 finishes the notification activity, and
 * kind 1 stores the fetched expiry trigger time and sends tracking events. Kind 2 logs a failed
 * fetch, kind 3 shows a success banner, and any other kind completes the presenter exceptionally
 * with the value as a Throwable. Kinds 0 and 3 read the presenter's view and cast it to
 * CartNotificationActivity.
 */
package app.cart.notification

import app.image3.Optional
import app.customer.sync.GaEvent
import app.customer.sync.ScreenViewEvent
import app.tracking.events.WelneLinTracker
import app.base.completeExceptionally
import app.ui.base.CommonUtils
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

class CartNotificationCallback(val presenter: CartNotificationPresenter, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (presenter.requireView() as CartNotificationActivity).finish()
            }
            1 -> {
                // value must be an Optional. An empty one leaves the trigger time null and
                // sends the GA event with a null label.
                val triggerTime = (value as Optional).value as CartExpirationTriggerTime?
                presenter.expirationTriggerTime = triggerTime
                // analyticsTracker is typed Any in the presenter, and only the cart constructor
                // stores a WelneLinTracker there, so this kind needs a presenter built that way.
                val tracker = presenter.analyticsTracker as WelneLinTracker
                tracker.trackCartExpiring("popup_expiringCart_shown|cart|expire|Event - Cart - Expire")
                // The when needs no else because it covers both enum values and null. For example,
                // FIVE_MINUTES gives the label cart_pre_expiry_5min.
                val label = when (triggerTime) {
                    CartExpirationTriggerTime.ONE_MINUTE -> "cart_pre_expiry_1min"
                    CartExpirationTriggerTime.FIVE_MINUTES -> "cart_pre_expiry_5min"
                    null -> null
                }
                tracker.trackingBus.dispatch(
                    GaEvent(
                        screenName = ScreenNames.CART_EXPIRE_NOTIFICATION,
                        element = EventElement.POPUP_CART_POSTPONE,
                        label)
                )
                // The screen view is sent on the same bus, after the event.
                tracker.trackingBus.dispatch(ScreenViewEvent(ScreenNames.CART_EXPIRE_NOTIFICATION))
            }
            2 -> {
                presenter.watchdog.error("error getting expiration trigger time", value as Throwable)
            }
            3 -> {
                // The banner text comes from a string resource and is anchored to the activity's
                // root view.
                val message = presenter.resourceProvider.getString(2131951855)
                val cartActivity = presenter.requireView() as CartNotificationActivity
                cartActivity.notifier.showSuccessBanner(cartActivity.binding.root, message)
            }
            else -> {
                // Kinds outside 0 to 3 treat value as the failure, so a non-Throwable value makes
                // this cast throw.
                CommonUtils.completeExceptionally(presenter, value as Throwable)
            }
        }
    }
}
