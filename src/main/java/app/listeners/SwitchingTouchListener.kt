/*
 * Handles touches for several screens, chosen by kind, and returns whether the event was consumed.
 * Kinds 0 and 1 always return false, so the view still sees the event. Kinds 3 and 4 always return
 * true, and kind 2 returns whatever the fragment's W returns. Any other kind treats target as a
 * PdpFragment.
 */
package app.listeners

import analytics.AnalyticsEvent
import android.view.MotionEvent
import android.view.View
import checkouttracking.CheckoutTracker
import com.braze.ui.BrazeFeedFragment
import de.fenrorel.lounge.cart.domain.model.CartExpirationTriggerTime
import de.fenrorel.lounge.cart.notification.CartNotificationActivity
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import gestures.GestureView
import touchforwarding.TouchForwardingFragment

/**
 * Touch listener whose behaviour is picked by [kind]; [target] is the object the touch acts on.
 */
class SwitchingTouchListener(
    val kind: Int,
    val target: Any,
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                val holder = target as PopupIconDelegate
                // Only the release toggles the popup; other actions pass through.
                if (event.action == MotionEvent.ACTION_UP) {
                    // A release within 300 ms of the last toggle keeps the popup state
                    val timeElapsed = System.currentTimeMillis() - holder.popupShownAt
                    // For example, a release 120 ms after the last toggle leaves popupDirty true,
                    // and one 500 ms after clears it. A negative gap, from a clock moved back,
                    // also clears it.
                    if (timeElapsed !in 0L..300L) {
                        holder.popupDirty = false
                    }

                    // togglePopup reads popupDirty before it is set back to true and the time is
                    // renewed.
                    holder.togglePopup()
                    holder.popupDirty = true
                    holder.popupShownAt = System.currentTimeMillis()
                }
                false
            }
            1 -> {
                val fragment = target as TouchForwardingFragment
                // A detached fragment has no activity, so the event is dropped.
                fragment.activity?.dispatchTouchEvent(event)
                false
            }
            2 -> BrazeFeedFragment.W(target as BrazeFeedFragment, v, event)
            3 -> {
                val activity = target as CartNotificationActivity
                // Every touch is consumed, but only touches on the close button do anything.
                if (v == activity.binding().closeButton) {
                    val presenter = activity.presenter()
                    val popupTriggerTime = presenter.triggerTime as CartExpirationTriggerTime?
                    val tracker = presenter.tracker as CheckoutTracker

                    tracker.trackEvent(
                        "popup_expiringCart_closed|cart|expire|Event - Cart - Expire",
                    )

                    // The label is null without a trigger time; otherwise it names the one-minute
                    // or five-minute pre-expiry trigger.
                    tracker.eventTracker.track(
                        AnalyticsEvent(
                            ScreenNames.CART_EXPIRE_NOTIFICATION,
                            EventElement.POPUP_CART_POSTPONE,
                            if (popupTriggerTime == null) null
                            else when (popupTriggerTime) {
                                CartExpirationTriggerTime.ONE_MINUTE -> "cart_pre_expiry_1min"
                                CartExpirationTriggerTime.FIVE_MINUTES -> "cart_pre_expiry_5min"
                            },
                            ContentType.CLOSE,
                        ),
                    )

                    (presenter.attachedView() as CartNotificationActivity).finish()
                }
                true
            }
            4 -> {
                val view = target as GestureView
                val detector = view.gestureDetector

                // The detector's return value is ignored, and the touch counts as consumed.
                detector.onTouchEvent(event)
                true
            }
            else -> {
                val fragment = target as PdpFragment

                // Touches on the top padding are handed to the media container
                if (event.y <= v.paddingTop) {
                    // With 48 px of top padding, a touch at y 30 is forwarded and its dispatch
                    // result returned, while a touch at y 60 returns false.
                    fragment.binding().mediaContainer.dispatchTouchEvent(event)
                } else {
                    false
                }
            }
        }
    }
}
