/*
 * Trace operation for the tabbed cross-campaign call, overriding the default
 * "/personalized-campaigns" group with "/cross-campaign".
 */
package de.fenrorel.lounge.ccf.tracing.network.operations

import app.tracing.TraceOperation

public enum class CrossCampaignTraceOp(
    override val operationName: String,
    override val group: String = "/personalized-campaigns"
) : TraceOperation {

    GET_TABBED_CROSS_CAMPAIGN_ENTRIES("get-tabbed-cross-campaign-entries", "/cross-campaign");
}
