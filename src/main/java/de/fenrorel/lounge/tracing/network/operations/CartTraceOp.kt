/*
 * Names cart network operations for tracing. Each entry pairs an operation name with the group
 * "/stockcart", except get-stock-status, which uses "/stockcart/articles".
 */
package de.fenrorel.lounge.tracing.network.operations

import de.fenrorel.lounge.tracing.TraceOperation

enum class CartTraceOp(override val operationName: String, override val group: String = "/stockcart") :
    TraceOperation {
    ADD_ITEM("add-item"),
    EXTEND_CART("extend-cart"),
    GET_CART("get-cart"),
    DELETE_CART("delete-cart"),
    DELETE_ITEMS("delete-items"),
    DELETE_ITEM("delete-item"),
    GET_STOCK_STATUS("get-stock-status", "/stockcart/articles"),
}
