/*
 * Click listener for the order details screen's secondary actions, selected by the action code. 0
 * starts a claim and sends a reclaim event. 1 logs a back-to-orders click and goes back. Any other
 * value logs a re-download click and asks the presenter to download the order label. Every branch
 * casts fragment.tracker.secondary to the event dispatcher, which throws ClassCastException if it
 * is of another type.
 */
package app.account

import android.view.View

import app.customer.sync.InitiateReclaimEvent
import app.customer.sync.GaEvent
import app.customer.sync.GaEvent2
import app.consent2.EventDispatcher as TrackingBus

import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.LinkText
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.lounge.ui.account.OrderDetailsFragment

class OrderDetailsActionClickListener(
    private val fragment: OrderDetailsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val presenter = fragment.presenter
                // With no claim URL configured nothing opens, but the reclaim event is still
                // dispatched.
                presenter.onSubmitClaimClicked()
                (fragment.tracker.secondary as TrackingBus).dispatch(InitiateReclaimEvent.INSTANCE)
            }
            1 -> {
                (fragment.tracker.secondary as TrackingBus).dispatch(GaEvent(ScreenNames.ORDERS_DETAILS, EventElement.ORDER_DETAILS, "back_to_orders", ContentType.CLICK))
                // Going through OnBackPressedDispatcher lets registered back callbacks run before
                // the default back handling.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                (fragment.tracker.secondary as TrackingBus).dispatch(GaEvent2(ScreenNames.ORDERS_DETAILS, LinkText.REDOWNLOAD_LABEL))
                val presenter = fragment.presenter
                val orderNumber = fragment.orderNumber
                presenter.downloadOrderLabel(orderNumber)
            }
        }
    }
}
