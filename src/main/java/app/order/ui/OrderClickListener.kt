/*
 * Handles taps on an order row in one of two modes, picked only by the argument order of the
 * public constructors: (holder, item) opens the order's details, and (item, holder) opens its
 * tracking link. Both modes act through the holder's clickListener and report the tap to its
 * tracker.
 */
package app.order.ui

import android.view.View
import app.order3.FragmentLambda
import app.order.overview.OrderOverviewItemUiModel
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.address.ActionCallback as FragmentHost
import de.fenrorel.lounge.ui.account.OrderDetailsFragment

class OrderClickListener private constructor(
    private val mode: Int,
    private val holder: OrderViewHolder,
    private val item: OrderOverviewItemUiModel
) : View.OnClickListener {

    constructor(holder: OrderViewHolder, item: OrderOverviewItemUiModel) : this(0, holder, item)

    constructor(item: OrderOverviewItemUiModel, holder: OrderViewHolder) : this(1, holder, item)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val holder = this@OrderClickListener.holder
                val itemModel = this@OrderClickListener.item
                with(holder.clickListener) {
                    val orderNumber = itemModel.orderNumber
                    val orderFragment = OrderDetailsFragment.newInstance(orderNumber, itemModel.salesChannel)
                    (requireActivity() as FragmentHost).onDataReceived(orderFragment) { FragmentLambda(10)(it) }
                    tracker.trackOrderClicked(orderNumber)
                }
            }
            else -> {
                val orderUrl = item.trackingLink
                // Without a tracking link the tap does nothing: no browser opens and nothing is
                // tracked.
                if (orderUrl != null) {
                    val holder = this@OrderClickListener.holder
                    val itemModel = this@OrderClickListener.item
                    with(holder.clickListener) {
                        val orderNumber = itemModel.orderNumber
                        webViewNavigator.openInBrowser(
                            requireActivity(),
                            orderUrl
                        )
                        tracker.trackOrderTracking(ScreenNames.ORDERS_OVERVIEW, orderNumber)
                    }
                }
            }
        }
    }
}
