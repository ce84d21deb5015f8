/*
 * Names the trace operation for the marketing materials request, which falls under the article
 * group by default.
 */
package de.fenrorel.lounge.pdp.marketingmaterials.data.tracing

import app.tracing.TraceOperation

enum class MarketingMaterialTraceOp(
    override val operationName: String,
    override val group: String = "/article"
) : TraceOperation {
    GET_MARKETING_MATERIALS("get-marketing-materials")
}
