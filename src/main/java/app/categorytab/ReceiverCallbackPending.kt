package app.categorytab

import de.fenrorel.lounge.order.ui.overview.OrderOverviewViewModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import app.consent2.TrackingEvent
import extensions.toImmutable
import generated.SwitchMaps
import kotlinx.coroutines.flow.update
import layout.LayoutInfo
import observers.LayoutObserver
import orderlist.OrderListItem
import orderoverview.OpenOrderTracking

// Kinds of ReceiverCallback that no file constructs (CampaignsLifecycleObserver builds kind 1):
// kinds 2 and 3 (an order's tracking section toggled and opened) and kind 4 (a layout observer),
// their branches of invoke moved text unchanged out of the build.
abstract class ReceiverCallbackPending {
    abstract val receiver: Any?

    fun invoke(caseIndex: Int, p0: Any?) {
        when (caseIndex) {
            2 -> {
                val order = p0 as OrderListItem
                (receiver as OrderOverviewViewModel).also { vm ->
                    val state = vm.state
                    val orderList = state.value.orderListState
                    // Without an order list in state, nothing is toggled and no event is tracked.
                    if (orderList != null) {
                        val orderNumber = order.orderNumber
                        // Toggle the tracking section of the order with the same number
                        val orders = orderList.orders.map { item ->
                            if (item.orderNumber == orderNumber) {
                                // Only isCollapsed of the matching order flips. Matching orders
                                // without tracking are left unchanged.
                                item.copy(tracking = item.tracking?.let { it.copy(isCollapsed = !it.isCollapsed) })
                            } else {
                                item
                            }
                        }
                        val updatedOrders = orders.toImmutable()
                        state.update {
                            it.copy(orderListState = orderList.copy(orders = updatedOrders))
                        }
                        // expanded is read from the toggled copy now in state, not from the
                        // passed-in order.
                        val tracking = orders.firstOrNull { it.orderNumber == orderNumber }?.tracking
                        val expanded = tracking != null && !tracking.isCollapsed

                        vm.tracker.eventTracker.track(
                            TrackingEvent(
                                screenName = ScreenNames.ORDERS_OVERVIEW,
                                eventElement = EventElement.ORDER_TRACKING_DETAILS,
                                contentType = if (expanded) ContentType.EXPAND else ContentType.COLLAPSE
                            )
                        )
                    }
                }
            }
            3 -> {
                val order = p0 as OrderListItem
                (receiver as OrderOverviewViewModel).also { vm ->
                    val tracking = order.tracking
                    // Without tracking or a tracking link, nothing is opened and no event is sent.
                    if (tracking != null) {
                        val trackingLink = tracking.trackingLink
                        if (trackingLink != null) {
                            vm.sendEvent(OpenOrderTracking(trackingLink))
                            val variantState = tracking.variantState
                            // Variant states mapped to 1..3 are tracked as "view_details"
                            val index = if (variantState == null) {
                                -1
                            } else {
                                // A null variant state gives -1, which is tracked as "track".
                                SwitchMaps.`$SwitchMap$de$zalando$lounge$order$data$model$OrderVariantState`[variantState.ordinal]
                            }
                            val actionName = if (index != 1 && index != 2 && index != 3) "track" else "view_details"
                            // subState wins over variantState. If both are null, actionTarget is
                            // null. A name such as IN_TRANSIT is sent as in_transit.
                            val actionTarget = (tracking.subState ?: variantState)?.name?.lowercase()
                            vm.tracker.eventTracker.track(
                                TrackingEvent(
                                    screenName = ScreenNames.ORDERS_OVERVIEW,
                                    eventElement = EventElement.ORDER_DETAILS,
                                    actionName = actionName,
                                    contentType = ContentType.CLICK,
                                    actionTarget = actionTarget
                                )
                            )
                        }
                    }
                }
            }
            4 -> {
                (receiver as LayoutObserver).onLayout(p0 as LayoutInfo)
            }
        }
    }
}
