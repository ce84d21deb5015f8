/*
 * Runs one of two popup actions chosen by the action code. Code 0 adjusts the button layout for
 * the current display scale. Any other code finishes the activity. When the scale factor is above
 * 1.0, the spacer is hidden and the two buttons are re-constrained so that get-more-time sits
 * directly above go-to-cart. The new ConstraintSet is built from a clone of the content layout's
 * current constraints and then applied back to it.
 */
package app.cart.notification

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import de.fenrorel.lounge.R
import de.fenrorel.lounge.cart.notification.CartNotificationActivity

class CartNotificationLayoutAction(private val activity: CartNotificationActivity, private val action: Int) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                // Stack the two buttons vertically when the display is scaled up
                if (!(activity.deviceConfigProvider.scaleFactor() <= 1.0f)) {
                    // 8 is View.GONE, so the spacer takes no space in the stacked arrangement.
                    activity.binding.spacerView.setVisibility(8)
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(activity.binding.contentLayout)
                    // ConstraintSet sides are BOTTOM 4, TOP 3, RIGHT 2, LEFT 1, and parent id 0.
                    // Get-more-time's bottom is tied to go-to-cart's top, and its right edge to
                    // the parent's right.
                    constraintSet.connect(R.id.offsite_notification_btn_get_more_time, 4, R.id.offsite_notification_btn_go_to_cart, 3)
                    constraintSet.connect(R.id.offsite_notification_btn_get_more_time, 2, 0, 2)
                    // Go-to-cart's left edge is tied to the parent's left, and its top to
                    // get-more-time's bottom, so the two buttons are chained vertically.
                    constraintSet.connect(R.id.offsite_notification_btn_go_to_cart, 1, 0, 1)
                    constraintSet.connect(R.id.offsite_notification_btn_go_to_cart, 3, R.id.offsite_notification_btn_get_more_time, 4)
                    val layout: ConstraintLayout = activity.binding.contentLayout
                    constraintSet.applyTo(layout)
                    layout.setConstraintSet(null)
                    // A layout pass is requested so the new constraints take effect.
                    layout.requestLayout()
                }
            }
            else -> activity.finish()
        }
    }
}
