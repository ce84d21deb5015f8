package de.fenrorel.lounge.solnomex.tracing.network.operations

import app.tracing.TraceOperation

/**
 * The arguments are operation name then group. For GET_BEST_DEALS this gives the name
 * "get-best-deals" and the group "/best-deals".
 */
enum class SolnoMexTraceOp(
    override val operationName: String,
    override val group: String
) : TraceOperation {
    GET_BEST_DEALS("get-best-deals", "/best-deals"),
    GET_TOP_PICKS_CATALOG("get-top-picks-catalog", "/top-picks"),
    GET_SEMANTIC_ARTICLES("get-semantic-articles", "/semantic")
}
