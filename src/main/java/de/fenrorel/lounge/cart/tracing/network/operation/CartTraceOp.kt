/*
 * Names the stock-cart trace operations. Each one gives an operation name, and its group defaults
 * to "/stockcart"; stock status uses "/stockcart/articles" instead.
 */
package de.fenrorel.lounge.cart.tracing.network.operation

import app.tracing.TraceOperation

enum class CartTraceOp(override val operationName: String, override val group: String = "/stockcart") : TraceOperation {
    EXTEND_CART("extend-cart"),
    RESERVE_CART("reserve-cart"),
    GET_CART("get-cart"),
    DELETE_CART("delete-cart"),
    DELETE_ITEMS("delete-items"),
    DELETE_ITEM("delete-item"),
    GET_STOCK_STATUS("get-stock-status", "/stockcart/articles")
}
