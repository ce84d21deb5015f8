/*
 * Each kind ties a checkbox to one dialog fragment. Kind 2 ties it to the delivery-promise dialog
 * and kind 3 to the cart-success dialog. Any other kind throws on the first change. Both handled
 * kinds store the inverse of the checked state in cart storage. They send tracking only when the
 * box becomes checked.
 */
package app.listeners2

import android.widget.CompoundButton
import app.cart.popup.DeliveryPromiseDialogFragment
import app.cart.success.CartSuccessDialogFragment
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames

// Routes a checked-state change to the handler selected by [kind].
class CheckedChangeListener(@JvmField val kind: Int, @JvmField val target: Any?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(cb: CompoundButton, checked: Boolean) {
        when (this.kind) {
            2 -> {
                val enable = !checked
                val fragment = this.target as DeliveryPromiseDialogFragment
                // Tracking runs before the storage write, and both calls use the fragment's
                // deliveryPromiseType.
                if (checked) {
                    fragment.tracker.trackComponent(
                        "pdp_cartPopup_deliveryDontShow|PDP|Cart Interactions|Event - PDP - Cart Popup",
                        fragment.deliveryPromiseType
                    )
                }
                fragment.cartStorage.setDeliveryPromiseDialogShown(fragment.deliveryPromiseType, enable)
            }
            3 -> {
                // target must be the fragment type matching the kind, or the cast fails.
                val presenter = (this.target as CartSuccessDialogFragment).presenter
                presenter.cartStorage.setShowCartDialog(!checked)
                if (checked) {
                    val cartTracker = presenter.navigationHelper
                    // Two events go to the same tracking bus, in order. The GTM bundle event goes
                    // first. Then comes the GA event for the add-to-cart popup with content type
                    // TURN_OFF.
                    val event = GtmBundleEvent(
                        "pdp_cartPopup_show_off|PDP|Cart Interactions|Event - PDP - Cart",
                        "app.screen.cart.popup",
                        null
                    )
                    val tracker = cartTracker.trackingBus
                    tracker.track(event)
                    tracker.track(GaEvent(ScreenNames.ADD_TO_CART_POPUP, EventElement.CART_POPUP, null, ContentType.TURN_OFF))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
