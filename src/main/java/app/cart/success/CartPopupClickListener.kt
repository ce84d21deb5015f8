/*
 * Handles taps on the cart success popup's buttons. The go-to-cart path clears the fragment's
 * dismiss-tracking flag, sends two click events, closes the dialog and opens the cart from the
 * fragment's activity.
 */
package app.cart.success

import android.view.View
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent as GtmEvent

// action 0 opens the cart, any other value closes the dialog
class CartPopupClickListener(
    private val fragment: CartSuccessDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Cleared before the dismiss below because onDismiss checks this flag and would
                // otherwise also report a close.
                fragment.trackDismiss = false
                val dispatcher = fragment.tracker.trackingBus
                dispatcher.dispatch(
                    GtmEvent(
                        "pdp_cartPopup_click|PDP|Cart Interactions|Event - PDP - Cart",
                        "app.screen.cart.popup",
                        null
                    )
                )
                dispatcher.dispatch(
                    GaEvent(ScreenNames.ADD_TO_CART_POPUP, EventElement.CART_POPUP, null, ContentType.GO_TO_CART)
                )
                fragment.dialog?.dismiss()
                fragment.navigator.openCartActivity(fragment.requireActivity())
            }
            else -> fragment.dismiss()
        }
    }
}
