/*
 * Names order network operations for tracing, grouped under "/orders" by default. Fetching a
 * return label is grouped under "/return" instead.
 */
package de.fenrorel.lounge.tracing.network.operations

import de.fenrorel.lounge.tracing.TraceOperation

enum class OrdersTraceOpp(override val operationName: String, override val group: String = "/orders") :
    TraceOperation {
    CANCEL_ORDER("cancel"),
    GET_DETAIL("get-detail"),
    GET_OVERVIEW("get-overview"),
    GET_RETURN_LABEL("get-return-label", "/return"),
    ORDER_BUNDLING_WINDOW("order-bundling-window")
}
