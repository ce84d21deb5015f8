package app.order

import app.helpers.AppComponentHolder
import app.order.overview.CheckedOrderTrackingStep
import app.order.overview.CurrentOrderTrackingStep
import app.order.overview.DordaLixItem
import app.order.overview.SimpleTextTrackingStep
import app.resources2.ResourceText
import de.fenrorel.lounge.R
import de.fenrorel.lounge.order.data.model.OrderTrackingDetailsResponse
import de.fenrorel.lounge.order.data.model.OrderVariantState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

/**
 * The tracking steps of one shipment (the delivery formatter's tracking mapper: the resources are
 * its primary). A shipment on its way gets the steps received, in progress and shipped up to its
 * state: the ones before checked, its own last and current (the details' subtitle reads the last
 * step's title). Any other state
 * (cancelled, returned, lost, ...) is one text step with the state and its last update.
 * isOrderReturnable does not change the steps.
 */
fun AppComponentHolder.buildTrackingState(details: OrderTrackingDetailsResponse, isOrderReturnable: Boolean): ImmutableList<DordaLixItem> {
    val resources = primary as ResourceText
    val current = when (details.orderState) {
        OrderVariantState.INITIAL -> 0
        OrderVariantState.IN_PROGRESS, OrderVariantState.PAYMENT_RECEIVED, OrderVariantState.ANNOUNCED -> 1
        OrderVariantState.SHIPPED, OrderVariantState.OUT_FOR_DELIVERY, OrderVariantState.AVAILABLE_FOR_PICKUP, OrderVariantState.DELIVERED -> 2
        else -> {
            val stateText = resources.getString(
                when (details.orderState) {
                    OrderVariantState.CANCELED -> R.string.account_orders_details_order_state_cancelled
                    OrderVariantState.RETURNED, OrderVariantState.RETURNED_TO_SENDER -> R.string.account_orders_details_order_state_returned
                    else -> R.string.orderOverview_orderStatus_noInfo
                }
            )
            return listOf<DordaLixItem>(SimpleTextTrackingStep(stateText, details.deliveredAt ?: details.timestamp)).toPersistentList()
        }
    }
    val titles = listOf(
        R.string.orderOverview_orderStatus_received,
        R.string.orderOverview_orderStatus_inProgress,
        R.string.orderOverview_orderStatus_completed
    ).map { resources.getString(it) }
    return titles.take(current + 1).mapIndexed<String, DordaLixItem> { index, title ->
        if (index < current) CheckedOrderTrackingStep(title, false)
        else CurrentOrderTrackingStep(title, R.drawable.ic_checkmark, details.carrierName, null, null, true)
    }.toPersistentList()
}
