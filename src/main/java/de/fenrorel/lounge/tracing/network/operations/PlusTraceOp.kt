/*
 * Names the trace operations for plus-membership network calls. Each entry inherits the shared
 * "/plus-membership" group by default.
 */
package de.fenrorel.lounge.tracing.network.operations

import app.tracing.TraceOperation

enum class PlusTraceOp(
    override val operationName: String,
    override val group: String = "/plus-membership"
) : TraceOperation {

    GET_EDUCATION_PAGES("get-education-pages"),
    GET_MEMBERSHIP_PAGE("get-membership-page")
}
