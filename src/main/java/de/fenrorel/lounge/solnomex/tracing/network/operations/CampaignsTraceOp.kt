/*
 * Labels campaign network calls for tracing, each constant giving an operation name and group.
 */
package de.fenrorel.lounge.solnomex.tracing.network.operations

import app.tracing.TraceOperation

enum class CampaignsTraceOp(
    override val operationName: String,
    override val group: String = "/personalized-campaigns"
) : TraceOperation {
    GET_ALL(operationName = "get-campaigns"),
    /**
     * This and the top-picks constant override the default group.
     */
    GET_CAMPAIGN_DETAIL(operationName = "get-detail", group = "/campaign"),
    GET_RECOMMENDATIONS(operationName = "get-recommendations"),
    GET_TOP_PICKS_CAROUSEL(operationName = "get-top-picks-carousel", group = "/top-picks")
}
