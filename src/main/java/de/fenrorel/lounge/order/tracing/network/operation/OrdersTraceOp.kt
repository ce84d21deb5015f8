/*
 * Names the traced order network operations. Each constant pairs an operation name with a group,
 * which is "/orders" unless given, as GET_RETURN_LABEL does with "/return".
 */
package de.fenrorel.lounge.order.tracing.network.operation

import app.tracing.TraceOperation

enum class OrdersTraceOp(
    override val operationName: String,
    override val group: String = "/orders",
) : TraceOperation {
    CANCEL_ORDER(operationName = "cancel"),
    GET_DETAIL(operationName = "get-detail"),
    GET_OVERVIEW(operationName = "get-overview"),
    GET_RETURN_LABEL(operationName = "get-return-label", group = "/return"),
    ORDER_BUNDLING_WINDOW(operationName = "order-bundling-window"),
}
