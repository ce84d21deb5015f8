/*
 * Names for tracing campaign requests. Each constant gives an operation name and a group. The
 * group is /personalized-campaigns unless the constant names another, as the detail and
 * early-access constants do.
 */
package de.fenrorel.lounge.tracing.network.operations

import de.fenrorel.lounge.tracing.RequestTrace

enum class CampaignsTraceOp constructor(override val operationName: String,
                                        override val group: String = "/personalized-campaigns") : RequestTrace {
    GET_ALL("get-campaigns"),
    GET_CAMPAIGN_DETAIL("get-detail", "/campaign"),
    GET_RECOMMENDATIONS("get-recommendations"),
    GET_EARLY_ACCESS_CAMPAIGNS("get-ea-campaigns", "/early-access-campaigns"),
    GET_TOP_PICKS_CAMPAIGNS("get-top-picks-campaigns")
}
