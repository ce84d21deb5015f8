/*
 * Trace operation for adding an item to the cart, grouped under "/stockcart", that records where
 * the request came from in its extension attributes.
 */
package app.cart.tracing

import app.tracing.TraceOperation

data class AddItemTraceOp(val requestSource: RequestSource) : TraceOperation {

    override val group: String = "/stockcart"

    override val operationName: String = "add-item"

    /**
     * Built once per instance from the enum name, so PDP yields operation.source = "PDP".
     */
    private val attributeMap = mapOf(
        "operation.source" to requestSource.name
    )

    override val extension: Map<String, String> get() = attributeMap

    /** Where an add-to-cart request came from. */
    enum class RequestSource { CATALOG, PDP, LAST_SEEN, CART_INCREASE_QUANTITY, CONFLICT_SIZE_DIALOG }
}
