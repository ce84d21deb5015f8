/*
 * Click listener for the order details screen that runs one of three actions, chosen by the action
 * code given at construction. 0 opens the order's return page in the browser. 1 pushes an
 * OrderCancellationFragment onto the back stack through the hosting activity. Any other value
 * opens the order's tracking link. Each path also sends a tracking event, using collaborators
 * taken from the OrderDetailsFragment.
 */
package app.account

import android.view.View

import app.customer.sync.BeginOrderCancelEvent
import app.customer.sync.BeginOrderReturnEvent
import app.order.overview.OrderDetailUiModel

import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.address.ActionCallback as FragmentHost
import de.fenrorel.lounge.ui.account.OrderCancellationFragment
import de.fenrorel.lounge.ui.account.OrderDetailsFragment

class OrderCancellationClickListener(
    private val fragment: OrderDetailsFragment,
    private val order: OrderDetailUiModel,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            // Example: for order number 12345 the URL is the loungeHttps base followed by
            // /return/conscience/ordernumber/12345.
            0 -> {
                // The shop's web base ends without "/", as the other paths appended to it show.
                val returnUrl = (fragment.configService.getCachedConfig().baseUrls.loungeHttps + "/return/conscience/ordernumber/" + order.orderNumber)
                fragment.router.openInBrowser(fragment.requireActivity(), returnUrl)
                fragment.presenter.trackingBus.dispatch(BeginOrderReturnEvent.INSTANCE)
            }
            1 -> {
                // Throws ClassCastException if the hosting activity is not a FragmentHost (ActionCallback).
                val fragmentHost = fragment.requireActivity() as FragmentHost
                val cancellationFragment = OrderCancellationFragment()
                cancellationFragment.orderViewModel = order
                fragmentHost.onDataReceived(cancellationFragment) {
                    it.addToBackStack(null)
                }
                fragment.presenter.trackingBus.dispatch(BeginOrderCancelEvent.INSTANCE)
            }
            else -> {
                // trackingLink is asserted non-null, so a click in this branch throws if the order
                // has no tracking link.
                fragment.router.openInBrowser(fragment.requireActivity(), order.trackingLink!!)
                fragment.tracker.trackOrderTracking(ScreenNames.ORDERS_DETAILS, fragment.orderNumber)
            }
        }
    }
}
