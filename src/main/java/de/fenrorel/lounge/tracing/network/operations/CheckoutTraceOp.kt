/*
 * Defines the checkout trace operations; each entry gets its own operation name and the group
 * "/checkout" by default.
 */
package de.fenrorel.lounge.tracing.network.operations

import app.tracing.TraceOperation

enum class CheckoutTraceOp(override val operationName: String, override val group: String = "/checkout") :
    TraceOperation {

    CANCEL_PAYMENT("cancel-payment"),
    GET_LAST_PRELIMINARY_CART("get-preliminary-cart");
}
