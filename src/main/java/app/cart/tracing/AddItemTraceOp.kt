package app.cart.tracing

import app.tracing.TraceOperation
import de.fenrorel.lounge.cart.tracing.network.operation.AddItemTraceOp.RequestSource

/**
 * The attribute map is built once per instance and tags each trace with the request source name.
 */
data class AddItemTraceOp(val requestSource: RequestSource) : TraceOperation {

    override val group: String = "/stockcart"

    override val operationName: String = "add-item"

    private val attributeMap = mapOf(
        "operation.source" to requestSource.name
    )

    override fun attributes(): Map<String, String> = attributeMap
}
